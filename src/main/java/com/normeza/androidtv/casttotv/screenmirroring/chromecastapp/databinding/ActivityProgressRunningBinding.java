/*
 * Holds typed references to the views of the activity_progress_running layout: a start button, a
 * main LinearLayout, a ProgressBar, a TextView and a nested toolbar binding. It extends
 * ViewDataBinding and is abstract, so instances come only through inflateInternal or bind for this
 * layout id. The overloads without a component delegate to the ones with one, supplying
 * DataBindingUtil's default component.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public abstract class ActivityProgressRunningBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The toolbar is a MediaToolbarBinding for an included layout, not a plain view, so its widgets
   * are reached through that object.
   */
  @NonNull
  public final MediaToolbarBinding toolbar;

  @NonNull
  public final TextView tvSearching;

  /**
   * Protected, so only a subclass can construct it. It forwards the component, root and local
   * field count to ViewDataBinding and stores the view arguments unchanged.
   */
  protected ActivityProgressRunningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnStart, LinearLayout lnMain, ProgressBar progressBar,
      MediaToolbarBinding toolbar, TextView tvSearching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.lnMain = lnMain;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvSearching = tvSearching;
  }

  @NonNull
  public static ActivityProgressRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. A true attachToRoot adds the inflated view to root, which
    // then must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityProgressRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_progress_running and returns the binding for it, honouring the parent and
    // attach flag.
    return ViewDataBinding.<ActivityProgressRunningBinding>inflateInternal(inflater, R.layout.activity_progress_running, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgressRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must attach the binding's root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityProgressRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProgressRunningBinding>inflateInternal(inflater, R.layout.activity_progress_running, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityProgressRunningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityProgressRunningBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding to create, and the cast then requires that
    // the view was inflated from activity_progress_running.
    return (ActivityProgressRunningBinding)bind(component, view, R.layout.activity_progress_running);
  }
}

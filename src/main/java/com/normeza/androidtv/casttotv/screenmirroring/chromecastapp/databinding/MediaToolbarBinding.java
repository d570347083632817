/*
 * Declares the data-binding view of the media_toolbar layout: typed fields for a back button, a
 * title TextView and the Toolbar, plus static factories. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and bind goes through ViewDataBinding.bind.
 * The data binding library chooses the concrete subclass that is returned. The constructor passes
 * the root and local field count to the superclass and stores the three views.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public abstract class MediaToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final Toolbar toolbar;

  protected MediaToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView tbTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MediaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil, which may be null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaToolbarBinding>inflateInternal(inflater, R.layout.media_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static MediaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<MediaToolbarBinding>inflateInternal(inflater, R.layout.media_toolbar, null, false, component);
  }

  public static MediaToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to media_toolbar and build the right
    // implementation; the cast narrows the general ViewDataBinding result.
    return (MediaToolbarBinding)bind(component, view, R.layout.media_toolbar);
  }
}

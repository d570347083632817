/*
 * Typed view holder for the actionbar_noback layout, which holds only the root Toolbar and a title
 * TextView and has no back-button field. The inflate and bind overloads mirror ActionbarBinding.
 * The plain ones supply DataBindingUtil's default component and delegate to the deprecated ones,
 * which inflate or look up R.layout.actionbar_noback and cast the result.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public abstract class ActionbarNobackBinding extends ViewDataBinding {

  protected ActionbarNobackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar thisToolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thisToolbar = thisToolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final Toolbar thisToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ActionbarNobackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarNobackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActionbarNobackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.actionbar_noback, null, false, component);
  }

  @NonNull
  public static ActionbarNobackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarNobackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return (ActionbarNobackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.actionbar_noback, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarNobackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarNobackBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of an actionbar_noback layout.
    return (ActionbarNobackBinding)bind(component, view, R.layout.actionbar_noback);
  }
}

/*
 * Declares the typed view fields and the two bindable variables of the activity_web_view layout,
 * plus the static entry points that create it. Each inflate overload without a component fills in
 * DataBindingUtil's default component. It then delegates to the deprecated Object-typed overload,
 * which calls inflateInternal with this layout id. bind follows the same path through
 * ViewDataBinding.bind. The variable setters are abstract, so a subclass decides how a new value
 * marks the binding dirty, while the getters only return the last stored value.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.viewmodel.WebViewViewModel;

/**
 * Abstract data-binding base for R.layout.activity_web_view, with the variables viewModel and
 * queryString. queryString is the text of the address field edtUrl.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnGuide;

  @NonNull
  public final EditText edtUrl;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final WebView webview;

  /**
   * Last value passed to setViewModel; null until one is set.
   */
  @Bindable
  protected WebViewViewModel mViewModel;

  /**
   * Last value passed to setQueryString; null until one is set.
   */
  @Bindable
  protected String mQueryString;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass watches. The view arguments are stored exactly as given, so a subclass must pass them
   * in this order.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnGuide, EditText edtUrl, FloatingActionButton fab,
      ProgressBar pbLoading, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnGuide = btnGuide;
    this.edtUrl = edtUrl;
    this.fab = fab;
    this.pbLoading = pbLoading;
    this.webview = webview;
  }

  /**
   * An implementation stores the value in mViewModel, which is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  @Nullable
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * An implementation stores the value in mQueryString, which is what getQueryString returns.
   */
  public abstract void setQueryString(@Nullable String queryString);

  @Nullable
  public String getQueryString() {
    return mQueryString;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout params from a container.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    // Uses the default component in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_web_view, or the cast fails.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}

/*
 * Typed view holder for the activity_about screen, holding a CardView logo and two TextViews. Its
 * toolbar is held as the nested ActionbarBinding of an included layout rather than as a plain
 * view. The static inflate and bind overloads work like ActionbarBinding's: the default-component
 * versions delegate to the deprecated ones, which inflate or look up R.layout.activity_about.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView logoVector, TextView textView4, ActionbarBinding toolbar, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoVector = logoVector;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public final CardView logoVector;

  @NonNull
  public final TextView textView4;

  @Nullable
  public final ActionbarBinding toolbar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the view is created detached, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type, matching the R.layout.activity_about id
    // passed with it.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}

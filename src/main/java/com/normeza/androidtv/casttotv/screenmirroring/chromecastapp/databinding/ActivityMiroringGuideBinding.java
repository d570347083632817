/*
 * Holds typed references to the views of the activity_miroring_guide layout: a ViewPager, a dots
 * indicator, previous, next and start buttons, a button row and a nested toolbar binding. Unlike
 * the ViewBinding classes in this document, it extends ViewDataBinding and is abstract. Instances
 * are therefore created through ViewDataBinding's inflateInternal and bind, which select the
 * concrete class for this layout id. The overloads without a component argument delegate to the
 * ones that take it, passing DataBindingUtil's default component.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityMiroringGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final AppCompatButton ivStart;

  @NonNull
  public final LinearLayout lnBtn;

  /**
   * A binding for an included layout, exposed as an object of its own rather than as a plain view.
   */
  @NonNull
  public final GuideToolbarBinding toolbarGuide;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The superclass receives the binding component, the root view and the local field count. The
   * remaining arguments are stored unchanged.
   */
  protected ActivityMiroringGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNext, DotsIndicator dotsIndicator, ImageView ivPrev, AppCompatButton ivStart,
      LinearLayout lnBtn, GuideToolbarBinding toolbarGuide, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.dotsIndicator = dotsIndicator;
    this.ivPrev = ivPrev;
    this.ivStart = ivStart;
    this.lnBtn = lnBtn;
    this.toolbarGuide = toolbarGuide;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMiroringGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is whatever the app has set as the default,
    // possibly none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMiroringGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding. With attachToRoot true and a non-null root,
    // the inflated view is added to root.
    return ViewDataBinding.<ActivityMiroringGuideBinding>inflateInternal(inflater, R.layout.activity_miroring_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMiroringGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller places the binding's root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMiroringGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMiroringGuideBinding>inflateInternal(inflater, R.layout.activity_miroring_guide, null, false, component);
  }

  public static ActivityMiroringGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityMiroringGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind creates the binding for the given layout id, and the result is cast to
    // this type. The view must come from activity_miroring_guide for that cast to hold.
    return (ActivityMiroringGuideBinding)bind(component, view, R.layout.activity_miroring_guide);
  }
}

/*
 * Binds the activity_cast_guide layout, whose root is a ConstraintLayout. inflate builds the tree
 * and passes it to bind, which looks up a button, a DotsIndicator, a Toolbar and a ViewPager by id
 * and hands them to the private constructor. Because bind rejects any null lookup before
 * constructing, each public field of an instance is non-null. A missing id makes bind throw a
 * NullPointerException naming it, and a root of another type fails the ConstraintLayout cast.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityCastGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind, which has already checked each view for null, is its only caller.
   */
  private ActivityCastGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull DotsIndicator dotsIndicator,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dotsIndicator = dotsIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a container and
   * the caller must add it somewhere.
   */
  @NonNull
  public static ActivityCastGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the layout root, which
    // the ConstraintLayout cast in bind expects.
    View root = inflater.inflate(R.layout.activity_cast_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run btnNext, dots_indicator, toolbar, view_pager; the first one absent in this
   * order is the one reported. The ConstraintLayout cast happens only after all four succeed.
   */
  @NonNull
  public static ActivityCastGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCastGuideBinding((ConstraintLayout) rootView, btnNext, dotsIndicator,
          toolbar, viewPager);
    }
    // Reached only through a break, so id names the failed lookup and no partly bound instance is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

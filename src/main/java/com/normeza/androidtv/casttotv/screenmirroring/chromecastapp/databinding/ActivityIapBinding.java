/*
 * Binds the views of the activity_iap layout to typed public fields so callers reach each widget
 * without doing their own id lookups. Both inflate overloads inflate the layout, attach it to a
 * parent only when asked, and then pass the layout root to bind. bind looks up every required
 * child by id and builds the binding only when all of them are present. Because of that, every
 * field is final, set once, and non-null once an instance exists. A layout whose root is not a
 * NestedScrollView, or that lacks any listed id, fails inside bind instead of producing a partial
 * binding.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public final class ActivityIapBinding implements ViewBinding {
  /**
   * Holds the layout's top view, cast in bind. getRoot returns it, and it is the view a caller
   * puts on screen.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout cl3Months;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clYear;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * This selector is the library's RadioGroupPlus, while rbGroup below is the platform RadioGroup.
   * Code that switches between them must use each one's own API.
   */
  @NonNull
  public final RadioGroupPlus lnRadioGroup;

  @NonNull
  public final RadioButton rb3Months;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView scroller;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv3Months;

  @NonNull
  public final TextView tv3MonthsPrice;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvCharge3Months;

  @NonNull
  public final TextView tvMonthLy;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPolicyText;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvYearlyDes;

  private ActivityIapBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnContinue,
      @NonNull ConstraintLayout cl3Months, @NonNull ConstraintLayout clMonth,
      @NonNull ConstraintLayout clYear, @NonNull TextView description,
      @NonNull AppCompatImageView ivClose, @NonNull RadioGroupPlus lnRadioGroup,
      @NonNull RadioButton rb3Months, @NonNull RadioGroup rbGroup, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbYear, @NonNull RelativeLayout rlTop, @NonNull ImageView scroller,
      @NonNull TextView title, @NonNull TextView tv3Months, @NonNull TextView tv3MonthsPrice,
      @NonNull TextView tvCharge, @NonNull TextView tvCharge3Months, @NonNull TextView tvMonthLy,
      @NonNull TextView tvMonthPrice, @NonNull TextView tvPolicy, @NonNull TextView tvPolicyText,
      @NonNull TextView tvRestore, @NonNull TextView tvSkip, @NonNull TextView tvYearPrice,
      @NonNull TextView tvYearly, @NonNull TextView tvYearlyDes) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cl3Months = cl3Months;
    this.clMonth = clMonth;
    this.clYear = clYear;
    this.description = description;
    this.ivClose = ivClose;
    this.lnRadioGroup = lnRadioGroup;
    this.rb3Months = rb3Months;
    this.rbGroup = rbGroup;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rlTop = rlTop;
    this.scroller = scroller;
    this.title = title;
    this.tv3Months = tv3Months;
    this.tv3MonthsPrice = tv3MonthsPrice;
    this.tvCharge = tvCharge;
    this.tvCharge3Months = tvCharge3Months;
    this.tvMonthLy = tvMonthLy;
    this.tvMonthPrice = tvMonthPrice;
    this.tvPolicy = tvPolicy;
    this.tvPolicyText = tvPolicyText;
    this.tvRestore = tvRestore;
    this.tvSkip = tvSkip;
    this.tvYearPrice = tvYearPrice;
    this.tvYearly = tvYearly;
    this.tvYearlyDes = tvYearlyDes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root instance on every call, and the child fields all sit beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout's own root rather than the
    // parent. That keeps bind's search and its root cast aimed at the right view even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_iap, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. Success returns from inside the block, so the lines after it run only on failure.
    missingId: {
      // The order of these lookups decides which id gets reported. For example, if both
      // btnContinue and tvSkip are absent, only btnContinue is named.
      id = R.id.btnContinue;
      // The result is cast to the declared type on assignment. A view of an unrelated class under
      // this id therefore throws ClassCastException instead of being reported as missing.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl3Months;
      ConstraintLayout cl3Months = ViewBindings.findChildViewById(rootView, id);
      if (cl3Months == null) {
        break missingId;
      }

      id = R.id.clMonth;
      ConstraintLayout clMonth = ViewBindings.findChildViewById(rootView, id);
      if (clMonth == null) {
        break missingId;
      }

      id = R.id.clYear;
      ConstraintLayout clYear = ViewBindings.findChildViewById(rootView, id);
      if (clYear == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The error message shows the resource name ln_radio_group, not the field name lnRadioGroup.
      id = R.id.ln_radio_group;
      RadioGroupPlus lnRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lnRadioGroup == null) {
        break missingId;
      }

      id = R.id.rb3Months;
      RadioButton rb3Months = ViewBindings.findChildViewById(rootView, id);
      if (rb3Months == null) {
        break missingId;
      }

      id = R.id.rbGroup;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbYear;
      RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
      if (rbYear == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroller;
      ImageView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv3Months;
      TextView tv3Months = ViewBindings.findChildViewById(rootView, id);
      if (tv3Months == null) {
        break missingId;
      }

      id = R.id.tv3MonthsPrice;
      TextView tv3MonthsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tv3MonthsPrice == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvCharge3Months;
      TextView tvCharge3Months = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge3Months == null) {
        break missingId;
      }

      id = R.id.tvMonthLy;
      TextView tvMonthLy = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLy == null) {
        break missingId;
      }

      id = R.id.tvMonthPrice;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPolicyText;
      TextView tvPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyText == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvYearPrice;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.tvYearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.tvYearlyDes;
      TextView tvYearlyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyDes == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A layout whose top view is not a
      // NestedScrollView fails here with ClassCastException.
      return new ActivityIapBinding((NestedScrollView) rootView, btnContinue, cl3Months, clMonth, clYear,
          description, ivClose, lnRadioGroup, rb3Months, rbGroup, rbMonth, rbYear, rlTop, scroller,
          title, tv3Months, tv3MonthsPrice, tvCharge, tvCharge3Months, tvMonthLy, tvMonthPrice,
          tvPolicy, tvPolicyText, tvRestore, tvSkip, tvYearPrice, tvYearly, tvYearlyDes);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string, such as one
    // ending in ":id/btnContinue", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at binding time, so a layout missing one of these views fails as
    // soon as it is bound, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

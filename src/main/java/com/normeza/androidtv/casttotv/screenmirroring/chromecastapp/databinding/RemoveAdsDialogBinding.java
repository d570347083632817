/*
 * Binds the remove_ads_dialog layout, a RelativeLayout holding monthly and yearly plan blocks, two
 * radio buttons in a RadioGroupPlus, price and charge texts, and continue, close, skip and
 * terms-of-use controls, to typed fields. inflate creates the view tree and passes its root to
 * bind. bind checks all fifteen children in a fixed order and builds the binding only when every
 * one is present. getRoot returns the RelativeLayout, which a caller can use as the dialog's
 * content view.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * All fifteen view fields are final and non-null once constructed, so callers can attach listeners
 * and set texts without null checks.
 */
public final class RemoveAdsDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final ConstraintLayout clMonth;

    @NonNull
    public final ConstraintLayout clYear;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RadioGroupPlus lnRadioGroup;

    @NonNull
    public final RadioButton rbMonth;

    @NonNull
    public final RadioButton rbYear;

    @NonNull
    public final TextView tv3Months;

    @NonNull
    public final TextView tvCharge;

    @NonNull
    public final TextView tvCharge3Months;

    @NonNull
    public final TextView tvMonthLy;

    @NonNull
    public final TextView tvMonthPrice;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTermsOfUse;

    @NonNull
    public final TextView tvYearlyPrice;

    /**
     * The parameter order here must match the argument order in bind, since several arguments
     * share a type; swapping two TextViews would still compile but would put the wrong view in a
     * field.
     */
    private RemoveAdsDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout clMonth,
            @NonNull ConstraintLayout clYear, @NonNull AppCompatImageView ivClose,
            @NonNull RadioGroupPlus lnRadioGroup, @NonNull RadioButton rbMonth,
            @NonNull RadioButton rbYear, @NonNull TextView tv3Months, @NonNull TextView tvCharge,
            @NonNull TextView tvCharge3Months, @NonNull TextView tvMonthLy,
            @NonNull TextView tvMonthPrice, @NonNull TextView tvSkip, @NonNull TextView tvTermsOfUse,
            @NonNull TextView tvYearlyPrice) {
        // The root is kept private and is exposed only through getRoot, which returns the narrower
        // RelativeLayout type.
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clMonth = clMonth;
        this.clYear = clYear;
        this.ivClose = ivClose;
        this.lnRadioGroup = lnRadioGroup;
        this.rbMonth = rbMonth;
        this.rbYear = rbYear;
        this.tv3Months = tv3Months;
        this.tvCharge = tvCharge;
        this.tvCharge3Months = tvCharge3Months;
        this.tvMonthLy = tvMonthLy;
        this.tvMonthPrice = tvMonthPrice;
        this.tvSkip = tvSkip;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvYearlyPrice = tvYearlyPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container; a dialog usually sets its own window
        // size, so this form is enough for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because an attaching inflate returns the parent, not this
        // RelativeLayout, and bind would then search and cast the wrong view. When attaching is
        // requested, the view is added just below.
        View root = inflater.inflate(R.layout.remove_ads_dialog, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveAdsDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId: {
            // Lookups run in declaration order. If both btnContinue and tvSkip are missing, for
            // example, only btnContinue is reported because the break ends the block at the first
            // failure.
            id = R.id.btnContinue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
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

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // This id is written in snake case while its field is camel case. Renaming
            // ln_radio_group in the layout requires changing this reference, or the lookup fails
            // to compile.
            id = R.id.ln_radio_group;
            // The target type is inferred from the variable, so the view with this id must really
            // be a RadioGroupPlus; anything else fails with ClassCastException, not with the
            // missing-view exception.
            RadioGroupPlus lnRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (lnRadioGroup == null) {
                break missingId;
            }

            id = R.id.rbMonth;
            // rbMonth and rbYear are looked up directly from the root even though they sit in the
            // radio group, because findChildViewById searches the whole subtree.
            RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbMonth == null) {
                break missingId;
            }

            id = R.id.rbYear;
            RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
            if (rbYear == null) {
                break missingId;
            }

            id = R.id.tv3Months;
            TextView tv3Months = ViewBindings.findChildViewById(rootView, id);
            if (tv3Months == null) {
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

            id = R.id.tvSkip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tvTermsOfUse;
            TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsOfUse == null) {
                break missingId;
            }

            id = R.id.tvYearlyPrice;
            // tvYearlyPrice is the last check, so reaching the return below means all fifteen
            // lookups succeeded.
            TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyPrice == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast. The arguments follow the
            // constructor's parameter order one for one.
            return new RemoveAdsDialogBinding((RelativeLayout) rootView, btnContinue, clMonth, clYear,
                    ivClose, lnRadioGroup, rbMonth, rbYear, tv3Months, tvCharge, tvCharge3Months,
                    tvMonthLy, tvMonthPrice, tvSkip, tvTermsOfUse, tvYearlyPrice);
        }
        // Reached only by break. The resource name of the id that failed makes the message name
        // the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

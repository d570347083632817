/*
 * Binds the nav_header_main layout, a ConstraintLayout holding close, logo and premium image views
 * and a LinearLayoutCompat header, to typed fields. inflate creates the view tree and hands its
 * root to bind. bind resolves each child by id and stops at the first missing one with a
 * NullPointerException that names it. The private constructor is called only once all four
 * children are found. getRoot returns the ConstraintLayout for the caller to place in its own
 * container.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivPremium;

    @NonNull
    public final LinearLayoutCompat lnHeader;

    /**
     * Private, so every instance has passed the four lookups in bind and none of its fields is
     * null.
     */
    private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatImageView ivPremium, @NonNull LinearLayoutCompat lnHeader) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.ivPremium = ivPremium;
        this.lnHeader = lnHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because an attaching inflate returns the
        // parent, not the header root that bind needs.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        // A true flag with a null parent fails at addView, so parent is required whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId: {
            // Only the first absent child in this order is reported; the ones after it are never
            // looked up.
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivPremium;
            AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium == null) {
                break missingId;
            }

            id = R.id.lnHeader;
            LinearLayoutCompat lnHeader = ViewBindings.findChildViewById(rootView, id);
            if (lnHeader == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new NavHeaderMainBinding((ConstraintLayout) rootView, ivClose, ivLogo, ivPremium,
                    lnHeader);
        }
        // Only a break reaches this line. The id still holds the failing lookup and is turned into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

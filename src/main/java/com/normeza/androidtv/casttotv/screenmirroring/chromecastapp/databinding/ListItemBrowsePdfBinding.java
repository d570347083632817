/*
 * Binds the views of the list_item_browse_pdf row layout to typed fields, so a caller reaches the
 * thumbnail image, the RelativeLayout container and three text views without doing its own
 * lookups. Both inflate overloads end in bind, which finds each required child by id and only then
 * builds the object through the private constructor. bind can also be called directly on a view
 * that is already inflated, such as a reused row. getRoot hands back the top LinearLayout for
 * placing in a list or parent.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class ListItemBrowsePdfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgPdfImage;

    @NonNull
    public final RelativeLayout rLayBrowsePdf;

    @NonNull
    public final TextView tvPdfFilModified;

    @NonNull
    public final TextView tvPdfFileName;

    @NonNull
    public final TextView tvPdfSize;

    /**
     * Private so that instances come only from bind, which has already checked that every view is
     * present.
     */
    private ListItemBrowsePdfBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPdfImage,
            @NonNull RelativeLayout rLayBrowsePdf, @NonNull TextView tvPdfFilModified,
            @NonNull TextView tvPdfFileName, @NonNull TextView tvPdfSize) {
        this.rootView = rootView;
        this.imgPdfImage = imgPdfImage;
        this.rLayBrowsePdf = rLayBrowsePdf;
        this.tvPdfFilModified = tvPdfFilModified;
        this.tvPdfFileName = tvPdfFileName;
        this.tvPdfSize = tvPdfSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBrowsePdfBinding inflate(@NonNull LayoutInflater inflater) {
        // Here no parent is given, so the root's layout_ attributes have no container to build
        // layout params from; the three-argument form supplies one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBrowsePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because LayoutInflater returns the parent
        // instead of the new view when it attaches. The view is added by hand below, so bind still
        // gets the layout's own root. parent is still passed so that layout params are built from
        // it.
        View root = inflater.inflate(R.layout.list_item_browse_pdf, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBrowsePdfBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId: {
            // Views are checked in this fixed order, so when several are absent the first one in
            // this order is reported and the rest are never looked up.
            id = R.id.imgPdfImage;
            ImageView imgPdfImage = ViewBindings.findChildViewById(rootView, id);
            if (imgPdfImage == null) {
                break missingId;
            }

            id = R.id.rLayBrowsePdf;
            RelativeLayout rLayBrowsePdf = ViewBindings.findChildViewById(rootView, id);
            if (rLayBrowsePdf == null) {
                break missingId;
            }

            id = R.id.tvPdfFilModified;
            TextView tvPdfFilModified = ViewBindings.findChildViewById(rootView, id);
            if (tvPdfFilModified == null) {
                break missingId;
            }

            id = R.id.tvPdfFileName;
            TextView tvPdfFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvPdfFileName == null) {
                break missingId;
            }

            id = R.id.tvPdfSize;
            TextView tvPdfSize = ViewBindings.findChildViewById(rootView, id);
            if (tvPdfSize == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; calling bind on a view whose root is another
            // type throws ClassCastException here, after all five lookups have passed.
            return new ListItemBrowsePdfBinding((LinearLayout) rootView, imgPdfImage, rLayBrowsePdf,
                    tvPdfFilModified, tvPdfFileName, tvPdfSize);
        }
        // This line is reached only through a break. getResourceName turns the numeric id left in
        // id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the list_item_browse_pdf_grid layout to typed fields: an image named imgPdfBrowse, a
 * RelativeLayout container and text views for name, size and modified time. It shares its field
 * names with the list row binding except for the image. inflate builds the view tree and passes
 * its root to bind. bind resolves all five children by id before anything is constructed, so a
 * caller never gets a partly filled binding. getRoot returns the LinearLayout that holds them all.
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

public final class ListItemBrowsePdfGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgPdfBrowse;

    @NonNull
    public final RelativeLayout rLayBrowsePdf;

    @NonNull
    public final TextView tvPdfFilModified;

    @NonNull
    public final TextView tvPdfFileName;

    @NonNull
    public final TextView tvPdfSize;

    /**
     * Reachable only from bind, so no field of a constructed binding is ever null.
     */
    private ListItemBrowsePdfGridBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgPdfBrowse, @NonNull RelativeLayout rLayBrowsePdf,
            @NonNull TextView tvPdfFilModified, @NonNull TextView tvPdfFileName,
            @NonNull TextView tvPdfSize) {
        this.rootView = rootView;
        this.imgPdfBrowse = imgPdfBrowse;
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
    public static ListItemBrowsePdfGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params; use the three-argument
        // overload when the view's container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBrowsePdfGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here because an attaching inflate returns the parent, which bind
        // could not cast to LinearLayout. Attaching is done separately with addView.
        View root = inflater.inflate(R.layout.list_item_browse_pdf_grid, parent, false);
        // When this is true, parent has to be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBrowsePdfGridBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId: {
            // The lookup stops at the first id that is not found, leaving that id in id for the
            // error message after the block.
            id = R.id.imgPdfBrowse;
            ImageView imgPdfBrowse = ViewBindings.findChildViewById(rootView, id);
            if (imgPdfBrowse == null) {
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

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // every child was found.
            return new ListItemBrowsePdfGridBinding((LinearLayout) rootView, imgPdfBrowse,
                    rLayBrowsePdf, tvPdfFilModified, tvPdfFileName, tvPdfSize);
        }
        // Reached only by break; the resource name makes the exception say which view the layout
        // lacks instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

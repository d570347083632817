/*
 * Wraps the cast image item layout, whose root is a CardView holding two AppCompatImageViews.
 * inflate builds the tree and defers to bind. bind resolves the check image and the main image by
 * id in that order, then returns references to them. If either is absent, it throws instead.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * A view binding class for the layout file {@code item_cast_image.xml}.
 */
public final class ItemCastImageBinding implements androidx.viewbinding.ViewBinding {

  /**
   * The root is itself a CardView, and getRoot returns it with that type.
   */
  @androidx.annotation.NonNull
  private final androidx.cardview.widget.CardView rootView;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivCheck;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivImage;

  private ItemCastImageBinding(@androidx.annotation.NonNull androidx.cardview.widget.CardView rootView,
      @androidx.annotation.NonNull AppCompatImageView ivCheck,
      @androidx.annotation.NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemCastImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCastImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Forces false so the returned view is the card root. The manual attach below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cast_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemCastImageBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // ivCheck is looked up first, so if both images are missing, the error names ivCheck.
    missingId: {
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CardView.
      return new ItemCastImageBinding((androidx.cardview.widget.CardView) rootView, ivCheck, ivImage);
    }
    // Uses the id kept from the failed lookup to produce a full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

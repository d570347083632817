/*
 * Holds a typed reference to the single ImageView in the pager item layout, which sits under a
 * LinearLayout root. inflate creates the tree and then calls bind. bind finds the image by id and
 * either returns the holder or throws when the view is absent.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * A view binding class for the layout file {@code image_pager_item.xml}.
 */
public final class ImagePagerItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imageViewMain;

  private ImagePagerItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView imageViewMain) {
    this.rootView = rootView;
    this.imageViewMain = imageViewMain;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImagePagerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImagePagerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root, not the parent, is what bind receives. It
    // then adds the view itself when asked, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.image_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImagePagerItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // With only one lookup, breaking out of this block always means imageViewMain was missing.
    missingId: {
      id = R.id.imageViewMain;
      android.widget.ImageView imageViewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMain == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ImagePagerItemBinding((android.widget.LinearLayout) rootView, imageViewMain);
    }
    // Turns the numeric id into its resource name, so the message reads as the id's name rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

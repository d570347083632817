/*
 * Binds the item_queue layout: a ConstraintLayout root with a handle image, a thumbnail, a text
 * container, and title and duration labels. inflate builds the tree and hands it to bind. bind
 * resolves the five children in field order and either returns a complete binding or throws,
 * naming the first ID it could not find.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class ItemQueueBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast requires the layout's root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout lnTextDetail;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  private ItemQueueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHandle,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout lnTextDetail,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHandle = ivHandle;
    this.ivThumbnail = ivThumbnail;
    this.lnTextDetail = lnTextDetail;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true, parent must be
    // non-null or the addView call throws.
    View root = inflater.inflate(R.layout.item_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if iv_handle and iv_thumbnail are found but ln_text_detail is absent, the break
    // leaves id at R.id.ln_text_detail, and the lookups for tv_duration and tv_title never run.
    missingId: {
      id = R.id.iv_handle;
      ImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // Each lookup starts again from rootView, so a view's position in the tree does not matter
      // as long as it lies somewhere below the root.
      id = R.id.ln_text_detail;
      LinearLayout lnTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (lnTextDetail == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemQueueBinding((ConstraintLayout) rootView, ivHandle, ivThumbnail, lnTextDetail,
          tvDuration, tvTitle);
    }
    // getResourceName turns the numeric id into the "package:id/name" form used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_video layout, a RelativeLayout root containing a small play icon, the main image,
 * a duration container and the duration text. bind is the one place where the four children are
 * resolved, and both inflate overloads end there. The constructor is private, so every instance
 * comes from bind with non-null views.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icSmallPlay;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final TextView tvDuration;

  private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icSmallPlay,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlDuration, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.icSmallPlay = icSmallPlay;
    this.ivImage = ivImage;
    this.rlDuration = rlDuration;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached and has no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added to parent only on request; a null parent together
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With all four IDs present, four lookups run and the constructor gets them as icSmallPlay,
    // ivImage, rlDuration, tvDuration; if ic_small_play is missing, only the first check runs
    // before the throw.
    missingId: {
      id = R.id.ic_small_play;
      ImageView icSmallPlay = ViewBindings.findChildViewById(rootView, id);
      if (icSmallPlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout rlDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemVideoBinding((RelativeLayout) rootView, icSmallPlay, ivImage, rlDuration,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

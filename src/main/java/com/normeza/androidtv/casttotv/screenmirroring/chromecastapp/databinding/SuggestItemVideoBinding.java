/*
 * Binds the suggest_item_video layout, a CardView holding a preview image, a small play icon, a
 * menu icon and a duration label inside a RelativeLayout, to typed fields. inflate creates the
 * view tree and passes its root to bind. bind resolves all five children by id and fails on the
 * first one missing. Only after all five are found does it call the private constructor. getRoot
 * returns the CardView for the caller to add to its list or container.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class SuggestItemVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icSmallPlay;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private so that bind, which has already checked every child, is the only way in.
   */
  private SuggestItemVideoBinding(@NonNull CardView rootView, @NonNull ImageView icSmallPlay,
      @NonNull ImageView ivImage, @NonNull ImageView ivMenu, @NonNull RelativeLayout rlDuration,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.icSmallPlay = icSmallPlay;
    this.ivImage = ivImage;
    this.ivMenu = ivMenu;
    this.rlDuration = rlDuration;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the card gets layout params only when it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, because LayoutInflater would then return the parent and
    // bind's CardView cast would fail; the addView below does the attaching.
    View root = inflater.inflate(R.layout.suggest_item_video, parent, false);
    // Requires a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestItemVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The resource ids use snake case and the fields camel case; a renamed id in the layout has
      // to be changed here as well.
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

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout rlDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlDuration == null) {
        break missingId;
      }

      // tv_duration is looked up from the card root even though it may sit inside rl_duration,
      // because the search covers the whole subtree.
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The layout's root must be a CardView; otherwise the cast throws even though every child
      // was found.
      return new SuggestItemVideoBinding((CardView) rootView, icSmallPlay, ivImage, ivMenu,
          rlDuration, tvDuration);
    }
    // Only a break reaches this line. The id holds the first failed lookup, and getResourceName
    // gives its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_cast_controls_online layout: inflate builds the tree with the inflater's
 * attach flag kept false and hands the root to bind. bind looks up four child views by id and
 * passes them, with the ScrollView root, to the private constructor. Since only bind constructs
 * instances and it stops at the first null lookup, each public field is non-null. A missing id
 * ends bind with a NullPointerException carrying its resource name.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class ActivityCastControlsOnlineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivStop;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views bind has already checked. ivImage and ivStop share a type, so a swap of their
   * argument order would still compile.
   */
  private ActivityCastControlsOnlineBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout flNative, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivStop, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.ivImage = ivImage;
    this.ivStop = ivStop;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastControlsOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent by hand, so parent must then be
   * non-null; the returned binding wraps the layout root either way.
   */
  @NonNull
  public static ActivityCastControlsOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cast_controls_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout without ivStop passes the fl_native and ivImage lookups, then breaks with id
   * set to ivStop and throws naming it; toolbar is never looked up.
   */
  @NonNull
  public static ActivityCastControlsOnlineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivStop;
      AppCompatImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCastControlsOnlineBinding((ScrollView) rootView, flNative, ivImage, ivStop,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

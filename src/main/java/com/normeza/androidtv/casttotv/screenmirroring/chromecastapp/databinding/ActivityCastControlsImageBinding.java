/*
 * Binds the activity_cast_controls_image layout: inflate builds the tree and passes its root to
 * bind, which fetches nine child views by id, among them a RecyclerView and a ViewPager2, and
 * hands them with the ScrollView root to the private constructor. Because bind stops at the first
 * null lookup before constructing, every public field of an instance is non-null. An absent id
 * ends bind with a NullPointerException that carries its resource name.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class ActivityCastControlsImageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final AppCompatImageView ivStop;

  @NonNull
  public final LinearLayout playLayer;

  @NonNull
  public final RecyclerView rvQueue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpImage;

  /**
   * Only bind calls this, after checking each view. Four arguments share the AppCompatImageView
   * type, so a reordering of ivNext, ivPlay, ivPrev or ivStop would compile yet bind the wrong
   * controls.
   */
  private ActivityCastControlsImageBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout flNative, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivPrev,
      @NonNull AppCompatImageView ivStop, @NonNull LinearLayout playLayer,
      @NonNull RecyclerView rvQueue, @NonNull Toolbar toolbar, @NonNull ViewPager2 vpImage) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.ivStop = ivStop;
    this.playLayer = playLayer;
    this.rvQueue = rvQueue;
    this.toolbar = toolbar;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastControlsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false so that it returns the layout root itself. The root is added to
   * parent afterwards only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityCastControlsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cast_controls_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported: with both rvQueue and vpImage absent, id
   * holds rvQueue when the block exits, so only rvQueue appears in the message. The ScrollView
   * cast runs only after all nine lookups succeed.
   */
  @NonNull
  public static ActivityCastControlsImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivStop;
      AppCompatImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.play_layer;
      LinearLayout playLayer = ViewBindings.findChildViewById(rootView, id);
      if (playLayer == null) {
        break missingId;
      }

      id = R.id.rvQueue;
      RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvQueue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpImage;
      ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      return new ActivityCastControlsImageBinding((ScrollView) rootView, flNative, ivNext, ivPlay,
          ivPrev, ivStop, playLayer, rvQueue, toolbar, vpImage);
    }
    // The numeric id is turned into its resource name so the message names the layout id instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_home screen: a ScrollView root holding three ConstraintLayout panels, a
 * FrameLayout, three image views, eight LinearLayoutCompat entries and two text views, seventeen
 * children in all. inflate creates the tree and passes it to bind. bind resolves every child by ID
 * in a fixed order and either builds the binding through the private constructor or throws on the
 * first missing view. Callers reach the views through the public final fields and the root through
 * getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class LayoutHomeBinding implements ViewBinding {
  /**
   * A ScrollView accepts only one direct child, so every lookup in bind searches inside that
   * single child's subtree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clCastLocal;

  @NonNull
  public final ConstraintLayout clCastWeb;

  @NonNull
  public final ConstraintLayout clMirroring;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final AppCompatImageView ivCastGuide;

  @NonNull
  public final AppCompatImageView ivMirrorGuide;

  @NonNull
  public final AppCompatImageView ivMr;

  @NonNull
  public final LinearLayoutCompat lnAudio;

  @NonNull
  public final LinearLayoutCompat lnGoogle;

  @NonNull
  public final LinearLayoutCompat lnImage;

  @NonNull
  public final LinearLayoutCompat lnMore;

  @NonNull
  public final LinearLayoutCompat lnOnlineImage;

  @NonNull
  public final LinearLayoutCompat lnVideo;

  @NonNull
  public final LinearLayoutCompat lnVimeo;

  @NonNull
  public final LinearLayoutCompat lnYoutube;

  @NonNull
  public final AppCompatTextView tvCastLocal;

  @NonNull
  public final AppCompatTextView tvCastWeb;

  /**
   * Parameters follow the same order bind passes them; adding a view means changing the field, the
   * parameter, the assignment and the lookup in bind together.
   */
  private LayoutHomeBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clCastLocal, @NonNull ConstraintLayout clCastWeb,
      @NonNull ConstraintLayout clMirroring, @NonNull FrameLayout frNative,
      @NonNull AppCompatImageView ivCastGuide, @NonNull AppCompatImageView ivMirrorGuide,
      @NonNull AppCompatImageView ivMr, @NonNull LinearLayoutCompat lnAudio,
      @NonNull LinearLayoutCompat lnGoogle, @NonNull LinearLayoutCompat lnImage,
      @NonNull LinearLayoutCompat lnMore, @NonNull LinearLayoutCompat lnOnlineImage,
      @NonNull LinearLayoutCompat lnVideo, @NonNull LinearLayoutCompat lnVimeo,
      @NonNull LinearLayoutCompat lnYoutube, @NonNull AppCompatTextView tvCastLocal,
      @NonNull AppCompatTextView tvCastWeb) {
    this.rootView = rootView;
    this.clCastLocal = clCastLocal;
    this.clCastWeb = clCastWeb;
    this.clMirroring = clMirroring;
    this.frNative = frNative;
    this.ivCastGuide = ivCastGuide;
    this.ivMirrorGuide = ivMirrorGuide;
    this.ivMr = ivMr;
    this.lnAudio = lnAudio;
    this.lnGoogle = lnGoogle;
    this.lnImage = lnImage;
    this.lnMore = lnMore;
    this.lnOnlineImage = lnOnlineImage;
    this.lnVideo = lnVideo;
    this.lnVimeo = lnVimeo;
    this.lnYoutube = lnYoutube;
    this.tvCastLocal = tvCastLocal;
    this.tvCastWeb = tvCastWeb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so addView below is the only attach step; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so at any break it names exactly the view that failed;
    // for example, if only ln_more is absent, the ten lookups before it succeed and the message
    // ends in "id/ln_more".
    missingId: {
      id = R.id.cl_cast_local;
      ConstraintLayout clCastLocal = ViewBindings.findChildViewById(rootView, id);
      if (clCastLocal == null) {
        break missingId;
      }

      id = R.id.cl_cast_web;
      ConstraintLayout clCastWeb = ViewBindings.findChildViewById(rootView, id);
      if (clCastWeb == null) {
        break missingId;
      }

      id = R.id.cl_mirroring;
      ConstraintLayout clMirroring = ViewBindings.findChildViewById(rootView, id);
      if (clMirroring == null) {
        break missingId;
      }

      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      // The R.id constants mix camelCase (ivCastGuide, ivMirrorGuide) and snake_case (iv_mr); each
      // must match the id spelling in the layout exactly.
      id = R.id.ivCastGuide;
      AppCompatImageView ivCastGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCastGuide == null) {
        break missingId;
      }

      id = R.id.ivMirrorGuide;
      AppCompatImageView ivMirrorGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivMirrorGuide == null) {
        break missingId;
      }

      id = R.id.iv_mr;
      AppCompatImageView ivMr = ViewBindings.findChildViewById(rootView, id);
      if (ivMr == null) {
        break missingId;
      }

      id = R.id.ln_audio;
      LinearLayoutCompat lnAudio = ViewBindings.findChildViewById(rootView, id);
      if (lnAudio == null) {
        break missingId;
      }

      id = R.id.ln_google;
      LinearLayoutCompat lnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (lnGoogle == null) {
        break missingId;
      }

      id = R.id.ln_image;
      LinearLayoutCompat lnImage = ViewBindings.findChildViewById(rootView, id);
      if (lnImage == null) {
        break missingId;
      }

      id = R.id.ln_more;
      LinearLayoutCompat lnMore = ViewBindings.findChildViewById(rootView, id);
      if (lnMore == null) {
        break missingId;
      }

      id = R.id.ln_online_image;
      LinearLayoutCompat lnOnlineImage = ViewBindings.findChildViewById(rootView, id);
      if (lnOnlineImage == null) {
        break missingId;
      }

      id = R.id.ln_video;
      LinearLayoutCompat lnVideo = ViewBindings.findChildViewById(rootView, id);
      if (lnVideo == null) {
        break missingId;
      }

      id = R.id.ln_vimeo;
      LinearLayoutCompat lnVimeo = ViewBindings.findChildViewById(rootView, id);
      if (lnVimeo == null) {
        break missingId;
      }

      id = R.id.ln_youtube;
      LinearLayoutCompat lnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (lnYoutube == null) {
        break missingId;
      }

      // The two text views are checked last, so a missing one is reported only after all fifteen
      // earlier views were found.
      id = R.id.tv_cast_local;
      AppCompatTextView tvCastLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvCastLocal == null) {
        break missingId;
      }

      id = R.id.tv_cast_web;
      AppCompatTextView tvCastWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvCastWeb == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups are non-null; the cast throws ClassCastException
      // if the root is not a ScrollView.
      return new LayoutHomeBinding((ScrollView) rootView, clCastLocal, clCastWeb, clMirroring,
          frNative, ivCastGuide, ivMirrorGuide, ivMr, lnAudio, lnGoogle, lnImage, lnMore,
          lnOnlineImage, lnVideo, lnVimeo, lnYoutube, tvCastLocal, tvCastWeb);
    }
    // Converts the failing numeric id into its "package:id/name" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_cast_controls layout: inflate builds the view tree and hands its root to
 * bind, which finds twenty-four child views by id and passes them, with the ScrollView root, to a
 * private constructor. Only bind calls that constructor, and it stops at any null lookup, so every
 * public view field of an instance is non-null. If the layout lacks a required id, bind throws a
 * NullPointerException naming that id. If all lookups succeed but the root is not a ScrollView,
 * the cast in bind throws a ClassCastException.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class ActivityCastControlsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; its ScrollView type
   * comes from the cast at the end of bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public views are final and set once by the constructor; they are the very objects bind
   * found under rootView, so changes made through them show in the displayed layout.
   */
  @NonNull
  public final ImageView backward10Sec;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView controlsLayer;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ImageButton ibQueue;

  @NonNull
  public final ImageView ivForward10Sec;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout lnQueue;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final RelativeLayout movieHeader;

  @NonNull
  public final ImageView moviePicture;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout playLayer;

  @NonNull
  public final ImageButton stop;

  @NonNull
  public final TextView streamDuration;

  @NonNull
  public final TextView streamPosition;

  @NonNull
  public final AppCompatSeekBar streamSeekBar;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView volume;

  @NonNull
  public final ImageButton volumeDown;

  @NonNull
  public final ImageButton volumeUp;

  /**
   * Private, so bind is the only way to create an instance, and the views arrive here already
   * checked for null. The parameter order must match the call at the end of bind: many arguments
   * share a type, such as the ImageView and ImageButton groups, so a swap would still compile but
   * bind the wrong view to a field.
   */
  private ActivityCastControlsBinding(@NonNull ScrollView rootView, @NonNull ImageView backward10Sec,
      @NonNull ImageView btnBack, @NonNull CardView controlsLayer, @NonNull FrameLayout flNative,
      @NonNull ImageButton ibQueue, @NonNull ImageView ivForward10Sec, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrev, @NonNull ImageView ivVolume, @NonNull LinearLayout lnQueue,
      @NonNull RelativeLayout loader, @NonNull RelativeLayout movieHeader,
      @NonNull ImageView moviePicture, @NonNull ImageView play, @NonNull LinearLayout playLayer,
      @NonNull ImageButton stop, @NonNull TextView streamDuration, @NonNull TextView streamPosition,
      @NonNull AppCompatSeekBar streamSeekBar, @NonNull TextView tbTitle,
      @NonNull Toolbar toolbar, @NonNull ImageView volume, @NonNull ImageButton volumeDown,
      @NonNull ImageButton volumeUp) {
    this.rootView = rootView;
    this.backward10Sec = backward10Sec;
    this.btnBack = btnBack;
    this.controlsLayer = controlsLayer;
    this.flNative = flNative;
    this.ibQueue = ibQueue;
    this.ivForward10Sec = ivForward10Sec;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.ivVolume = ivVolume;
    this.lnQueue = lnQueue;
    this.loader = loader;
    this.movieHeader = movieHeader;
    this.moviePicture = moviePicture;
    this.play = play;
    this.playLayer = playLayer;
    this.stop = stop;
    this.streamDuration = streamDuration;
    this.streamPosition = streamPosition;
    this.streamSeekBar = streamSeekBar;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.volume = volume;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }

  /**
   * Returns the ScrollView that bind received, the top of the tree that holds every public field's
   * view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a container and the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityCastControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so it returns the layout's own root rather than
   * the parent; that root is what bind needs. The root is added to parent by hand only when asked,
   * and attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityCastControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cast_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the twenty-four lookups in the fixed order below and, only when all of them succeed,
   * casts rootView and builds the binding. For example, if controls_layer is absent,
   * backward_10_sec and btnBack are found, then id is set to controls_layer and the null check
   * breaks out. The message then names controls_layer even if later ids such as toolbar are also
   * missing.
   */
  @NonNull
  public static ActivityCastControlsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id whose lookup
      // returned null; setting it after the lookup would report the previous view instead.
      id = R.id.backward_10_sec;
      ImageView backward10Sec = ViewBindings.findChildViewById(rootView, id);
      if (backward10Sec == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.controls_layer;
      CardView controlsLayer = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayer == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.ib_queue;
      ImageButton ibQueue = ViewBindings.findChildViewById(rootView, id);
      if (ibQueue == null) {
        break missingId;
      }

      id = R.id.iv_forward_10_sec;
      ImageView ivForward10Sec = ViewBindings.findChildViewById(rootView, id);
      if (ivForward10Sec == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ln_queue;
      LinearLayout lnQueue = ViewBindings.findChildViewById(rootView, id);
      if (lnQueue == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.movie_header;
      RelativeLayout movieHeader = ViewBindings.findChildViewById(rootView, id);
      if (movieHeader == null) {
        break missingId;
      }

      id = R.id.movie_picture;
      ImageView moviePicture = ViewBindings.findChildViewById(rootView, id);
      if (moviePicture == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_layer;
      LinearLayout playLayer = ViewBindings.findChildViewById(rootView, id);
      if (playLayer == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageButton stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.stream_duration;
      TextView streamDuration = ViewBindings.findChildViewById(rootView, id);
      if (streamDuration == null) {
        break missingId;
      }

      id = R.id.stream_position;
      TextView streamPosition = ViewBindings.findChildViewById(rootView, id);
      if (streamPosition == null) {
        break missingId;
      }

      id = R.id.stream_seek_bar;
      AppCompatSeekBar streamSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (streamSeekBar == null) {
        break missingId;
      }

      id = R.id.tbTitle;
      TextView tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_down;
      ImageButton volumeDown = ViewBindings.findChildViewById(rootView, id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageButton volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null here.
      return new ActivityCastControlsBinding((ScrollView) rootView, backward10Sec, btnBack,
          controlsLayer, flNative, ibQueue, ivForward10Sec, ivNext, ivPrev, ivVolume, lnQueue,
          loader, movieHeader, moviePicture, play, playLayer, stop, streamDuration, streamPosition,
          streamSeekBar, tbTitle, toolbar, volume, volumeDown, volumeUp);
    }
    // Reached only through a break, so id is the failed lookup. Its resource name goes into the
    // exception; callers get an exception rather than null or a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

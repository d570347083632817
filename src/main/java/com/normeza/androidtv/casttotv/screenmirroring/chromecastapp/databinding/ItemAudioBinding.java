/*
 * Collects the views of the audio item layout: a card, an image and a duration text under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind resolves each child by
 * id in turn and builds the holder only if all three are found. Otherwise it throws with the name
 * of the first id that is missing.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * A view binding class for the layout file {@code item_audio.xml}.
 */
public final class ItemAudioBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * A CardView found among the root's descendants, not the root itself.
   */
  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView cvAudio;

  @androidx.annotation.NonNull
  public final ImageView ivAudio;

  @androidx.annotation.NonNull
  public final TextView tvDuration;

  private ItemAudioBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView cvAudio,
      @androidx.annotation.NonNull ImageView ivAudio, @androidx.annotation.NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.cvAudio = cvAudio;
    this.ivAudio = ivAudio;
    this.tvDuration = tvDuration;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemAudioBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemAudioBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then adds it to parent only when
    // attachToParent is true. That path fails if parent is null.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemAudioBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The lookups run card, image, then duration, and each stops at the first absent view. So if
    // both the image and the duration are missing, the error names iv_audio.
    missingId: {
      id = R.id.cvAudio;
      androidx.cardview.widget.CardView cvAudio = ViewBindings.findChildViewById(rootView, id);
      if (cvAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned views. The cast still requires the
      // root to be a RelativeLayout.
      return new ItemAudioBinding((android.widget.RelativeLayout) rootView, cvAudio, ivAudio,
          tvDuration);
    }
    // Builds a readable resource name from the id left by the failed lookup, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

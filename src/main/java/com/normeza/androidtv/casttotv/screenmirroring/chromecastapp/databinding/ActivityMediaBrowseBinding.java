/*
 * Binds the activity_media_browse layout: a FrameLayout banner slot and a LinearLayout
 * fragment_frame under a ConstraintLayout root. inflate produces the layout root and optionally
 * attaches it, then bind checks both children and builds the binding, or throws an exception
 * naming the first one missing.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class ActivityMediaBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frBanner;

  /**
   * Here fragment_frame is a LinearLayout, while ActivityImageOnlineCastBinding types the same id
   * name as a FrameLayout, so code shared between the two screens cannot assume one type.
   */
  @NonNull
  public final LinearLayout fragmentFrame;

  private ActivityMediaBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frBanner, @NonNull LinearLayout fragmentFrame) {
    this.rootView = rootView;
    this.frBanner = frBanner;
    this.fragmentFrame = fragmentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root that bind expects. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_media_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBrowseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // frBanner is looked up first, so if both children are absent the error names frBanner.
      id = R.id.frBanner;
      FrameLayout frBanner = ViewBindings.findChildViewById(rootView, id);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.fragment_frame;
      LinearLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed. A top view that is not a ConstraintLayout
      // fails this cast.
      return new ActivityMediaBrowseBinding((ConstraintLayout) rootView, frBanner, fragmentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_image_online_cast layout, whose single required child is a FrameLayout that
 * callers can use as a container. inflate inflates the layout and optionally attaches it, then
 * bind checks for the child and wraps it together with the ConstraintLayout root.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class ActivityImageOnlineCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentFrame;

  private ActivityImageOnlineCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentFrame) {
    this.rootView = rootView;
    this.fragmentFrame = fragmentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageOnlineCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageOnlineCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the layout root, which bind needs. Attaching is
    // done separately below, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_image_online_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageOnlineCastBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.fragment_frame;
      // A view found under this id whose class is not FrameLayout throws ClassCastException on
      // assignment instead of being treated as missing.
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top view fails here.
      return new ActivityImageOnlineCastBinding((ConstraintLayout) rootView, fragmentFrame);
    }
    // Reached only when the lookup broke out of the block. The id is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the device picker's views. inflate creates the layout and passes
 * its root to bind, which looks up each view by id and either returns a binding holding all of
 * them or throws, naming the first one it could not find. The root itself is cast to LinearLayout,
 * so the layout's top element must be one. The binding holds no other state; each call to bind
 * builds a new one from the current view tree.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * Typed handle onto R.layout.activity_device_picker: the searching, found and not-found states, the
 * device list and the native ad frame.
 */
public final class ActivityDevicePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDevices;

  @NonNull
  public final ConstraintLayout clSearching;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotFound;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final RecyclerView rcvDevices;

  @NonNull
  public final TextView tvTvFound;

  private ActivityDevicePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNoDevices, @NonNull ConstraintLayout clSearching,
      @NonNull FrameLayout flNative, @NonNull ImageView ivBack, @NonNull ImageView ivNotFound,
      @NonNull ImageView ivRetry, @NonNull RecyclerView rcvDevices, @NonNull TextView tvTvFound) {
    this.rootView = rootView;
    this.clNoDevices = clNoDevices;
    this.clSearching = clSearching;
    this.flNative = flNative;
    this.ivBack = ivBack;
    this.ivNotFound = ivNotFound;
    this.ivRetry = ivRetry;
    this.rcvDevices = rcvDevices;
    this.tvTvFound = tvTvFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_device_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.clNoDevices;
      // findChildViewById searches the subtree below rootView, so these views need not be direct
      // children, only findable by these ids.
      ConstraintLayout clNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (clNoDevices == null) {
        break missingId;
      }

      id = R.id.clSearching;
      ConstraintLayout clSearching = ViewBindings.findChildViewById(rootView, id);
      if (clSearching == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNotFound;
      ImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.rcvDevices;
      RecyclerView rcvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rcvDevices == null) {
        break missingId;
      }

      id = R.id.tvTvFound;
      TextView tvTvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTvFound == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the top element is not a LinearLayout.
      return new ActivityDevicePickerBinding((LinearLayout) rootView, clNoDevices, clSearching,
          flNative, ivBack, ivNotFound, ivRetry, rcvDevices, tvTvFound);
    }
    // id still holds the lookup that failed, e.g. R.id.ivRetry when the first five were found;
    // getResourceName turns it into a full name of the form package:id/ivRetry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, since every field of the binding is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

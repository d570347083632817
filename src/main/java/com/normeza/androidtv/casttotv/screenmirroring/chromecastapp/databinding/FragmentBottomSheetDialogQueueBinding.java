/*
 * Turns an inflated fragment_bottom_sheet_dialog_queue tree into an object with typed references
 * to its queue list and its empty-state image. inflate always inflates without attaching, adds the
 * root to the parent when asked, and passes it to bind. bind looks up ivEmpty and then rcvQueue by
 * id and throws a NullPointerException naming the first one missing. The root must be a
 * LinearLayout, as bind casts it. The object only holds the views; choosing which of the two to
 * show is left to the caller.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * Typed handle onto R.layout.fragment_bottom_sheet_dialog_queue: the queue list and the picture
 * shown when the queue is empty.
 */
public final class FragmentBottomSheetDialogQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rcvQueue;

  private FragmentBottomSheetDialogQueueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rcvQueue) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rcvQueue = rcvQueue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDialogQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDialogQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDialogQueueBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out here, skipping the return, with id still naming the view that was
    // not found.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rcvQueue;
      RecyclerView rcvQueue = ViewBindings.findChildViewById(rootView, id);
      if (rcvQueue == null) {
        break missingId;
      }

      // Reached only when both the image and the list were found.
      return new FragmentBottomSheetDialogQueueBinding((LinearLayout) rootView, ivEmpty, rcvQueue);
    }
    // The full resource name makes the message say which of the two views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

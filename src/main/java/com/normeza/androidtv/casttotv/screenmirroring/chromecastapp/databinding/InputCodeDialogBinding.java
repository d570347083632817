/*
 * Gives typed access to the EditText in the code-entry dialog layout, whose root is a FrameLayout.
 * inflate produces the view tree and sends it to bind. bind resolves the single input by id and
 * returns the holder, or throws a NullPointerException naming the id.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * A view binding class for the layout file {@code input_code_dialog.xml}.
 */
public final class InputCodeDialogBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final EditText input;

  private InputCodeDialogBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull EditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static InputCodeDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static InputCodeDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflated layout root as the result. Attaching is done below only when
    // requested, and then a non-null parent is required.
    View root = inflater.inflate(R.layout.input_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static InputCodeDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Breaking from this block skips the constructor and falls through to the exception with id
    // still set to R.id.input.
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new InputCodeDialogBinding((android.widget.FrameLayout) rootView, input);
    }
    // Resolves the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

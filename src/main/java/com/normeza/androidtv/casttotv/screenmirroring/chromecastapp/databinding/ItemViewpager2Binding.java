/*
 * Binds the item_viewpager2 layout, whose root is itself an AppCompatImageView with no children to
 * look up. bind therefore does no ID search: it checks for null, casts the root and stores the
 * same object as both rootView and ivImage.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

import java.util.Objects;

public final class ItemViewpager2Binding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  private ItemViewpager2Binding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any root type other than AppCompatImageView makes the cast in bind throw ClassCastException.
    View root = inflater.inflate(R.layout.item_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpager2Binding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");
    // The root view itself is the image view.
    AppCompatImageView ivImage = (AppCompatImageView) rootView;
    return new ItemViewpager2Binding((AppCompatImageView) rootView, ivImage);
  }
}

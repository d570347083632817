/*
 * Wraps the list item layout, whose root is a RelativeLayout holding one image and two text views.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order. It returns a holder of direct references, or throws an exception that names the first id
 * it could not find.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * A view binding class for the layout file {@code fragment_video_link_list_dialog_list_dialog_item.xml}.
 */
public final class FragmentVideoLinkListDialogListDialogItemBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Kept private and exposed only through getRoot.
   */
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivVideo;

  @androidx.annotation.NonNull
  public final TextView tvVideoLink;

  @androidx.annotation.NonNull
  public final TextView tvVideoTitle;

  private FragmentVideoLinkListDialogListDialogItemBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivVideo,
      @androidx.annotation.NonNull TextView tvVideoLink,
      @androidx.annotation.NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.tvVideoLink = tvVideoLink;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentVideoLinkListDialogListDialogItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentVideoLinkListDialogListDialogItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the returned view is the layout root rather than the parent, while parent
    // still supplies layout params. The attach is then done by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_link_list_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentVideoLinkListDialogListDialogItemBinding bind(
      @androidx.annotation.NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // that failed. Views are checked as image, link, then title, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.iv_video;
      android.widget.ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_link;
      TextView tvVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLink == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new FragmentVideoLinkListDialogListDialogItemBinding((android.widget.RelativeLayout) rootView,
          ivVideo, tvVideoLink, tvVideoTitle);
    }
    // getResourceName returns the full name in the form package:type/entry, and the exception
    // message uses it in place of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

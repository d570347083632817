/*
 * Gives the online image picker typed access to its search field, progress bar, media grid,
 * message and included toolbar. Both inflate overloads end in bind, which resolves each child in a
 * fixed order and throws NullPointerException naming the first absent id. The toolbar is wrapped
 * in its own MediaToolbarBinding before the remaining views are checked. Once built, all
 * references stay fixed for the life of the binding.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * Typed handle onto R.layout.fragment_image: the included media toolbar, the media grid, and the
 * search field, progress and message that the online image picker shows (hidden by default).
 */
public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * Not a view but the binding of the included toolbar, so callers reach its children as
   * mediaToolbar.tbTitle or mediaToolbar.btnBack, as the picker does.
   */
  @NonNull
  public final MediaToolbarBinding mediaToolbar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvMessage;

  private FragmentImageBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull MediaToolbarBinding mediaToolbar, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvImages, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.mediaToolbar = mediaToolbar;
    this.pbLoading = pbLoading;
    this.rvImages = rvImages;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // The include is found by its own id as a plain View and then bound; if
      // MediaToolbarBinding.bind throws, that exception leaves here before pbLoading is checked.
      id = R.id.media_toolbar;
      View mediaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mediaToolbar == null) {
        break missingId;
      }
      MediaToolbarBinding binding_mediaToolbar = MediaToolbarBinding.bind(mediaToolbar);

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentImageBinding((LinearLayout) rootView, edtSearch, binding_mediaToolbar,
          pbLoading, rvImages, tvMessage);
    }
    // id still holds the id of the failing lookup here, for example R.id.rvImages when only the
    // grid is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_language_menu_item layout, a LinearLayoutCompat root with one required text
 * view, tvCurrentLang. With a single child, bind uses a plain null check instead of a labelled
 * block, then casts the root and returns the binding. inflate creates the view and forwards it to
 * bind.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class LayoutLanguageMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCurrentLang;

  private LayoutLanguageMenuItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCurrentLang) {
    this.rootView = rootView;
    this.tvCurrentLang = tvCurrentLang;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_language_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageMenuItemBinding bind(@NonNull View rootView) {
    // Only views below rootView are searched; a root that is not a ViewGroup yields null here,
    // which leads to the exception below.
    TextView tvCurrentLang = ViewBindings.findChildViewById(rootView, R.id.tvCurrentLang);
    if (tvCurrentLang == null) {
      // Uses R.id.tvCurrentLang directly, since with a single lookup there is no running id
      // variable.
      String missingId = rootView.getResources().getResourceName(R.id.tvCurrentLang);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the inflated root is not a LinearLayoutCompat.
    return new LayoutLanguageMenuItemBinding((LinearLayoutCompat) rootView, tvCurrentLang);
  }
}

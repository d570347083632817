/*
 * Binds the item_language layout, whose RelativeLayout root doubles as the btnShare field and
 * contains the ivCheck image and the tvText label. inflate produces the root and forwards it to
 * bind. bind checks ivCheck and then tvText, throws on the first one missing, and otherwise
 * returns a binding with all four references set.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnShare,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivCheck = ivCheck;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The root view itself serves as btnShare.
    RelativeLayout btnShare = (RelativeLayout) rootView;

    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // naming the failed lookup; the label and the later local String can share the name missingId
    // because labels have their own namespace.
    missingId: {
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemLanguageBinding((RelativeLayout) rootView, btnShare, ivCheck, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

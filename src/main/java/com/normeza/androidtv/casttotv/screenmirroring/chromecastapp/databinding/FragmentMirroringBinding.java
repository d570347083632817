/*
 * Gives the mirroring screen typed access to its mirroring card, its how-to-connect row and its
 * included toolbar. inflate creates the layout unattached and hands it to bind. bind resolves the
 * three children in order and throws on the first absent one, so a finished instance has all
 * three. The toolbar is found as a View by its include id and then wrapped by ActionbarBinding.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * Typed handle onto R.layout.fragment_mirroring. toolbar is the binding of the included actionbar
 * layout, bound through the data-binding runtime.
 */
public final class FragmentMirroringBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns; bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardScreenMirroring;

  @NonNull
  public final RelativeLayout rlHowToConnect;

  @NonNull
  public final ActionbarBinding toolbar;

  private FragmentMirroringBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardScreenMirroring, @NonNull RelativeLayout rlHowToConnect,
      @NonNull ActionbarBinding toolbar) {
    this.rootView = rootView;
    this.cardScreenMirroring = cardScreenMirroring;
    this.rlHowToConnect = rlHowToConnect;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirroringBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mirroring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirroringBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cardScreenMirroring;
      CardView cardScreenMirroring = ViewBindings.findChildViewById(rootView, id);
      if (cardScreenMirroring == null) {
        break missingId;
      }

      id = R.id.rlHowToConnect;
      RelativeLayout rlHowToConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlHowToConnect == null) {
        break missingId;
      }

      // Checked last, so a missing card or row is reported before any problem with the toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActionbarBinding binding_toolbar = ActionbarBinding.bind(toolbar);

      return new FragmentMirroringBinding((LinearLayout) rootView, cardScreenMirroring,
          rlHowToConnect, binding_toolbar);
    }
    // Turns the numeric id into its resource name for the message, for example one ending in
    // id/rlHowToConnect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

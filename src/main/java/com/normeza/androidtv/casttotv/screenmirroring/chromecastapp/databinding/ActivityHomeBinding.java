/*
 * Gives typed access to the home screen's views: bind finds the include with id main and wraps it
 * in its own LayoutHomeBinding, then finds the navigation view and toolbar, and throws naming the
 * first id it cannot find. The drawer is the root view itself, so it needs no lookup; inflate only
 * creates the layout and delegates to bind.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * Typed handle onto R.layout.activity_home: the drawer layout root with its toolbar, the navigation
 * drawer and the included home content (layout_home).
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutHomeBinding main;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LayoutHomeBinding main, @NonNull NavigationView navView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.main = main;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.main;
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      // The include's root carries the id main, and its binding is built from it right away,
      // before nav_view and toolbar are looked up.
      LayoutHomeBinding binding_main = LayoutHomeBinding.bind(main);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No lookup here: the drawer is the root, so this cast fails only if the layout's top
      // element is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The root is the drawer itself, so it is passed twice: as the root and as drawerLayout.
      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, binding_main, navView,
          toolbar);
    }
    // For example, when main is found but nav_view is not, id holds R.id.nav_view and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

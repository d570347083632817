package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * Binding for the {@code image_control_toolbar} layout.
 */
public abstract class ImageControlToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tbTitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass for this layout passes 0 for _localFieldCount, and passes the root itself as
     * toolbar.
     */
    protected ImageControlToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBack, TextView tbTitle, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tbTitle = tbTitle;
        this.toolbar = toolbar;
    }

    /**
     * Inflates and binds a new ImageControlToolbarBinding
     * instance.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The parent the View is inflated for, or null.
     * @param attachToRoot Whether the inflated View should be attached to root.
     * @return The new instance.
     */
    @NonNull
    public static ImageControlToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new ImageControlToolbarBinding
     * instance.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The parent the View is inflated for, or null.
     * @param attachToRoot Whether the inflated View should be attached to root.
     * @param bindingComponent The DataBindingComponent used by this Binding.
     * @return The new instance.
     */
    @NonNull
    @Deprecated
    public static ImageControlToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The type argument is unchecked, and holds only while image_control_toolbar maps to this
        // binding.
        return ViewDataBinding.<ImageControlToolbarBinding>inflateInternal(inflater, R.layout.image_control_toolbar, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates and binds a new ImageControlToolbarBinding
     * instance.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new instance.
     */
    @NonNull
    public static ImageControlToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes on the XML root are ignored.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new ImageControlToolbarBinding
     * instance.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent used by this Binding.
     * @return The new instance.
     */
    @NonNull
    @Deprecated
    public static ImageControlToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false attach leave the view detached, with its root layout params
        // unresolved.
        return ViewDataBinding.<ImageControlToolbarBinding>inflateInternal(inflater, R.layout.image_control_toolbar, null, false, bindingComponent);
    }

    /**
     * Bind an existing view to a new ImageControlToolbarBinding.
     *
     * @param view The view to bind to.
     * @return The new instance.
     */
    @NonNull
    public static ImageControlToolbarBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view to a new ImageControlToolbarBinding.
     *
     * @param view The view to bind to.
     * @param bindingComponent The DataBindingComponent used by this Binding.
     * @return The new instance.
     */
    @NonNull
    @Deprecated
    public static ImageControlToolbarBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of an image_control_toolbar layout, or the cast cannot hold.
        return (ImageControlToolbarBinding)bind(bindingComponent, view, R.layout.image_control_toolbar);
    }
}

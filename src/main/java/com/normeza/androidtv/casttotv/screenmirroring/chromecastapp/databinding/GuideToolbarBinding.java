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
 * Binding for the {@code guide_toolbar} layout.
 */
public abstract class GuideToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Toolbar thisToolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass for this layout passes 0 for _localFieldCount, and passes the root itself as
     * thisToolbar.
     */
    protected GuideToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, Toolbar thisToolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.thisToolbar = thisToolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates and binds a new GuideToolbarBinding
     * instance.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The parent the View is inflated for, or null.
     * @param attachToRoot Whether the inflated View should be attached to root.
     * @return The new instance.
     */
    @NonNull
    public static GuideToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new GuideToolbarBinding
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
    public static GuideToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The type argument is unchecked, and holds only while guide_toolbar maps to this binding.
        return ViewDataBinding.<GuideToolbarBinding>inflateInternal(inflater, R.layout.guide_toolbar, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates and binds a new GuideToolbarBinding
     * instance.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new instance.
     */
    @NonNull
    public static GuideToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes on the XML root are ignored.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new GuideToolbarBinding
     * instance.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent used by this Binding.
     * @return The new instance.
     */
    @NonNull
    @Deprecated
    public static GuideToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The view is returned detached from any container.
        return ViewDataBinding.<GuideToolbarBinding>inflateInternal(inflater, R.layout.guide_toolbar, null, false, bindingComponent);
    }

    /**
     * Bind an existing view to a new GuideToolbarBinding.
     *
     * @param view The view to bind to.
     * @return The new instance.
     */
    @NonNull
    public static GuideToolbarBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view to a new GuideToolbarBinding.
     *
     * @param view The view to bind to.
     * @param bindingComponent The DataBindingComponent used by this Binding.
     * @return The new instance.
     */
    @NonNull
    @Deprecated
    public static GuideToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a guide_toolbar layout, or the cast cannot hold.
        return (GuideToolbarBinding)bind(bindingComponent, view, R.layout.guide_toolbar);
    }
}

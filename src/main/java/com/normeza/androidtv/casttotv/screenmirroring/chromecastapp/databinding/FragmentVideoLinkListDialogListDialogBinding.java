package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * Binding for the {@code fragment_video_link_list_dialog_list_dialog} layout.
 */
public abstract class FragmentVideoLinkListDialogListDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvList;

    @NonNull
    public final TextView tvError;

    /**
     * Subclasses pass in the views already found in the inflated layout. The subclass for this
     * layout gives _localFieldCount as 0 because it observes no fields.
     */
    protected FragmentVideoLinkListDialogListDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rcvList, TextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvList = rcvList;
        this.tvError = tvError;
    }

    /**
     * Inflates and binds a new FragmentVideoLinkListDialogListDialogBinding
     * instance.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The parent the View is inflated for, or null.
     * @param attachToRoot Whether the inflated View should be attached to root.
     * @return The new instance.
     */
    @NonNull
    public static FragmentVideoLinkListDialogListDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new FragmentVideoLinkListDialogListDialogBinding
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
    public static FragmentVideoLinkListDialogListDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The type argument is unchecked. The result is this class only while this layout id maps
        // to this binding.
        return ViewDataBinding.<FragmentVideoLinkListDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_video_link_list_dialog_list_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates and binds a new FragmentVideoLinkListDialogListDialogBinding
     * instance.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new instance.
     */
    @NonNull
    public static FragmentVideoLinkListDialogListDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes on the XML root are not resolved against
        // any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new FragmentVideoLinkListDialogListDialogBinding
     * instance.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent used by this Binding.
     * @return The new instance.
     */
    @NonNull
    @Deprecated
    public static FragmentVideoLinkListDialogListDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false attach mean the view is returned detached, and the root's layout
        // params are ignored.
        return ViewDataBinding.<FragmentVideoLinkListDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_video_link_list_dialog_list_dialog, null, false, bindingComponent);
    }

    /**
     * Bind an existing view to a new FragmentVideoLinkListDialogListDialogBinding.
     *
     * @param view The view to bind to.
     * @return The new instance.
     */
    @NonNull
    public static FragmentVideoLinkListDialogListDialogBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view to a new FragmentVideoLinkListDialogListDialogBinding.
     *
     * @param view The view to bind to.
     * @param bindingComponent The DataBindingComponent used by this Binding.
     * @return The new instance.
     */
    @NonNull
    @Deprecated
    public static FragmentVideoLinkListDialogListDialogBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of fragment_video_link_list_dialog_list_dialog, or the cast
        // cannot hold.
        return (FragmentVideoLinkListDialogListDialogBinding)bind(bindingComponent, view, R.layout.fragment_video_link_list_dialog_list_dialog);
    }
}

/*
 * Links the image control toolbar layout to its abstract binding. mapBindings collects the Toolbar
 * root at slot 0, the back button at slot 1 and the title at slot 2. The constructor passes these
 * in the superclass's argument order and then schedules a first rebind. Since no variables exist,
 * setVariable and onFieldChange have nothing to track, and executeBindings only clears the dirty
 * flag.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public class ImageControlToolbarBindingImpl extends ImageControlToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 1 because slot 0 holds the root view.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tbTitle, 2);
    }

    public ImageControlToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageControlToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is back button (1), title (2), toolbar (0), matching the superclass
        // constructor rather than the slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        this.toolbar.setTag(null);
        // setRootTag stores this binding on the root so the library can find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is synchronized, like the writes in invalidateAll and executeBindings, so it
        // sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

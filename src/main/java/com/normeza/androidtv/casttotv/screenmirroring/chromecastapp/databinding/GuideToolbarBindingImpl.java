/*
 * Binds the guide toolbar layout to its abstract binding. The mapped view array supplies the
 * Toolbar from slot 0 as the root, plus the back image and the title text from slots 1 and 2. The
 * layout binds no variables, so the only state is a dirty flag, set by invalidateAll and cleared
 * in executeBindings.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

public class GuideToolbarBindingImpl extends GuideToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root Toolbar, so the id-mapped views start at 1.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public GuideToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GuideToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order of back, toolbar, then title, not slot order. That
        // is why the toolbar argument in the middle reads index 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the toolbar itself, so its tag is cleared through that field and no separate
        // root field is kept.
        this.thisToolbar.setTag(null);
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
     * All bits stay set only until the constructor's invalidateAll changes the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

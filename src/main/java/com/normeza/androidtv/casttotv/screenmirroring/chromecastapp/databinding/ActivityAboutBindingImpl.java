/*
 * Binds the About screen's views through data binding. The static tables tell mapBindings which
 * slot each view goes into, the private constructor hands those slots to the base class, and the
 * included action bar is bound as its own child binding. With no variables, the dirty flags only
 * record whether a pass is pending, and each pass just clears them and runs the action bar's
 * bindings. invalidateAll and hasPendingBindings both reach into the child, so the two bindings
 * settle together.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;

/**
 * Binding of R.layout.activity_about, with the action bar included as an ActionbarBinding.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, tagged "layout/activity_about_0".
        // The included layout is a direct child of the root, so mapBindings binds it into slot 1
        // through the mapper of its own layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"actionbar"},
            new int[] {1},
            new int[] {R.layout.actionbar});
        // The remaining views are matched by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] indexes the constructor casts: logo_vector is the
        // CardView in slot 2, textView4 slot 3, tv_version slot 4.
        sViewsWithIds.put(R.id.logo_vector, 2);
        sViewsWithIds.put(R.id.textView4, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the included layout and the 3 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields tracked, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (ActionbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once the views have been mapped.
        this.mboundView0.setTag(null);
        // The included binding forwards its rebind requests to this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Requests the first pass, which runs the child bindings at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so a single bit stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too; without this its pending work would not be marked.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the action bar alone still counts, so executePendingBindings on this
        // binding will run it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Every id is reported as accepted and nothing is
        // stored.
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
            // Cleared under the lock before any work, so an invalidateAll arriving during the pass
            // sets the bit again and another pass follows.
            mDirtyFlags = 0;
        }
        // Nothing of this layout is bound; only the included binding runs its own bindings.
        executeBindingsOn(toolbar);
    }
    /**
     * All bits start set, until invalidateAll in the constructor narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

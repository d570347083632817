/*
 * Binds the mirroring guide's views through data binding. mapBindings fills eight slots from the
 * include table and the id table, the private constructor passes them to the base class and
 * registers the guide toolbar as a child binding. With no variables, the dirty flags only record
 * whether a pass is pending; each pass clears them and runs the toolbar's bindings, and
 * invalidateAll and hasPendingBindings reach into the toolbar as well.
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
 * Binding of R.layout.activity_miroring_guide, with the guide toolbar included as a
 * GuideToolbarBinding.
 */
public class ActivityMiroringGuideBindingImpl extends ActivityMiroringGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, tagged "layout/activity_miroring_guide_0".
        // The included layout is a direct child of the root, so mapBindings binds it into slot 1
        // through the mapper of its own layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"guide_toolbar"},
            new int[] {1},
            new int[] {R.layout.guide_toolbar});
        // The remaining views are matched by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] indexes cast in the constructor: view_pager 2,
        // dots_indicator 3, ln_btn 4, iv_prev 5, btn_next 6, iv_start 7.
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.dots_indicator, 3);
        sViewsWithIds.put(R.id.ln_btn, 4);
        sViewsWithIds.put(R.id.iv_prev, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
        sViewsWithIds.put(R.id.iv_start, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMiroringGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the included layout and the 6 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMiroringGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 6 (btn_next) comes
        // first as an ImageView, and slot 7 (iv_start) is the AppCompatButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (GuideToolbarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once the views have been mapped.
        this.mboundView0.setTag(null);
        // The included binding forwards its rebind requests to this one.
        setContainedBinding(this.toolbarGuide);
        setRootTag(root);
        // Requests the first pass, which runs the toolbar's bindings at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so a single bit stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so its work is marked pending along with this binding's.
        toolbarGuide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone still counts, so executePendingBindings here will run
        // it.
        if (toolbarGuide.hasPendingBindings()) {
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
            // Cleared under the lock before the work, so an invalidateAll arriving during the pass
            // sets the bit again and another pass follows.
            mDirtyFlags = 0;
        }
        // Nothing of this layout is bound; only the included binding runs its own bindings.
        executeBindingsOn(toolbarGuide);
    }
    /**
     * All bits start set, until invalidateAll in the constructor narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the web view screen's address field in step with the queryString variable, and holds the
 * viewModel variable without binding it. The constructor maps the root and six views with ids into
 * a seven-slot array, passes them to the parent, clears the root tag and calls invalidateAll to
 * schedule a first pass. setVariable routes by BR id to the two setters. setQueryString sets bit
 * 0x2 and requests a rebind; executeBindings later copies the string into edtUrl when bit 0x2 or
 * the full-rebind bit 0x4 is set. The flags word is shared between the setters and the binding
 * pass, and every read or write of it happens under the object's lock.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.BR;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.viewmodel.WebViewViewModel;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings finds every view through the id table alone.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.edtUrl, 2);
        sViewsWithIds.put(R.id.btnGuide, 3);
        sViewsWithIds.put(R.id.pbLoading, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order: btnBack 1, btnGuide 3, edtUrl 2, fab 6,
        // pbLoading 4, webview 5. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (EditText) bindings[2]
            , (FloatingActionButton) bindings[6]
            , (ProgressBar) bindings[4]
            , (WebView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's lookup tag is cleared once the views have been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag: a full rebind, which sets edtUrl from queryString.
                mDirtyFlags = 0x4L;
        }
        // Asks for a binding pass, which then sees 0x4 and writes queryString even if it has never
        // been set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since it contains no other bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for an id that is neither viewModel nor queryString. A value of the
        // wrong type fails with ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WebViewViewModel) variable);
        }
        else if (BR.queryString == variableId) {
            setQueryString((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No expression of the layout reads viewModel, so it is only held and marks nothing dirty.
     */
    @Override
    public void setViewModel(@Nullable WebViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setQueryString(@Nullable String QueryString) {
        this.mQueryString = QueryString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.queryString);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setQueryString during the
            // pass sets them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; the pass writes whatever value is current at this point.
        String queryString = mQueryString;

        // Example: a fresh binding holds 0x4, and setQueryString adds 0x2, giving 0x6. The values
        // 0x2, 0x4 and 0x6 all pass this test, but 0x1 alone does not.
        if ((dirtyFlags & 0x6L) != 0) {
            // queryString changed (or a full rebind): it becomes the address field's text.
            this.edtUrl.setText(queryString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): queryString
        flag 2 (0x4L): null
    flag mapping end*/
}

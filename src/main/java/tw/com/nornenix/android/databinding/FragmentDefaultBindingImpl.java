/*
 * Concrete binding for fragment_default: it holds the root linear layout and hands the text view
 * and progress bar, both found by id, to its parent class. It accepts the applicationid variable
 * but writes nothing to the views: setApplicationid only stores the string, and executeBindings
 * just clears the dirty bits. The bit set by invalidateAll in the constructor keeps
 * hasPendingBindings true until the first executeBindings pass.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class FragmentDefaultBindingImpl extends FragmentDefaultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.go_txv, 1);
        // Slots 1 and 2 come from these ids, and the root fills slot 0, which makes up the 3 slots
        // requested below.
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 so that hasPendingBindings reports a pending pass; when called from
                // the constructor this overwrites the initial all-ones value.
                mDirtyFlags = 0x2L;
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
        // 3: applicationid
        if (BR.applicationid == variableId) {
            setApplicationid((java.lang.String) variable);
        }
        else {
            // Any id other than applicationid returns false, which tells the caller that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setApplicationid(@Nullable java.lang.String Applicationid) {
        // Stores the value without setting a dirty bit or requesting a rebind, so the new value is
        // visible only through getApplicationid.
        this.mApplicationid = Applicationid;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass; mApplicationid is never read here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applicationid
        flag 1 (0x2L): null
    flag mapping end*/
}

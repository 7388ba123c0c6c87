/*
 * Binds the fragment_custom layout: it finds the root, a text view and a progress bar, and shows
 * the applicationid string in the text view. Setting the string through setApplicationid or
 * setVariable marks a dirty bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the object lock before it writes the text. invalidateAll marks a separate bit, so a
 * full pass writes the text even when the string was never set.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class FragmentCustomBindingImpl extends FragmentCustomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the progress bar is looked up by id, into slot 2; slots 0 and 1, the root and the
        // text view, are found by mapBindings through their binding tags.
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots, one for each view this class keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable object is registered here.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The lookup tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces every bit, including the initial all-ones value, with flag 1.
                // executeBindings' 0x3 mask still matches it, so the next pass rewrites the text.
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setApplicationid(@Nullable java.lang.String Applicationid) {
        this.mApplicationid = Applicationid;
        synchronized(this) {
            // Flag 0 alone also matches the 0x3 mask: setting abc gives 0x1, and 0x1 & 0x3 = 0x1,
            // so the text is written.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.applicationid);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the write sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String applicationid = mApplicationid;

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, applicationid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applicationid
        flag 1 (0x2L): null
    flag mapping end*/
}

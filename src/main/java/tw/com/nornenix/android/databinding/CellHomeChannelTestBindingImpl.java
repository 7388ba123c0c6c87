/*
 * Connects the home channel test binding to its views without binding any data. mapBindings fills
 * two slots: the root RelativeLayout at 0, found through its tag, and the RecyclerView at 1, found
 * by id. setItems only stores the string and executeBindings only clears the dirty flags, so
 * nothing on screen changes through this binding.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class CellHomeChannelTestBindingImpl extends CellHomeChannelTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is the only view found by id, at slot 1.
        sViewsWithIds.put(R.id.viewpager, 1);
    }

    public CellHomeChannelTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellHomeChannelTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root doubles as the public layout field; its tag is cleared after mapBindings has
        // used it.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a refresh as pending, although the pass only clears the flag.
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
        // Accepts BR.items only; any other id returns false.
        boolean variableSet = true;
        if (BR.items == variableId) {
            setItems((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // items is not bound to any view, so no rebind is requested
    public void setItems(@Nullable java.lang.String Items) {
        this.mItems = Items;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Finds the fragment_vote_board views and hands them to the superclass in its parameter order. The
 * layout binds no expressions. setData, called directly or through setVariable with BR.data, only
 * stores the VoteInfoData, and executeBindings only clears mDirtyFlags. The constructor's
 * invalidateAll sets 0x2 and requests one rebind. After that pass, hasPendingBindings is false
 * until invalidateAll runs again.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class FragmentVoteBoardBindingImpl extends FragmentVoteBoardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five children are found by id, in slots 1 to 5. The superclass order differs from the
        // slot order: et_board sits in slot 3 but is passed as the first argument.
        sViewsWithIds.put(R.id.swiperefreshlayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.et_board, 3);
        sViewsWithIds.put(R.id.iv_send, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentVoteBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots: the root plus the five children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVoteBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (tw.com.nornenix.android.custom.SwipeRefreshLayoutBottom) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false. A value of another type throws ClassCastException.
        if (BR.data == variableId) {
            setData((tw.com.nornenix.android.dao.category.VoteInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable tw.com.nornenix.android.dao.category.VoteInfoData Data) {
        // No flag, notification or rebind follows, so the views never change because of this
        // value.
        this.mData = Data;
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

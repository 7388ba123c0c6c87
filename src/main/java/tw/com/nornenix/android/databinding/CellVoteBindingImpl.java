/*
 * Binds a vote row to a VoteItem and writes its title into the one text view this class keeps
 * privately. The constructor maps four slots, passes the image view, root LinearLayout and text
 * view from slots 2, 0 and 3 to the superclass, keeps slot 1, and marks everything dirty. setItem
 * sets bit 0x1 and requests a rebind; setViewholder only stores the holder. executeBindings clears
 * the flags under the lock and writes the title when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class CellVoteBindingImpl extends CellVoteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the title view; neither needs an id entry.
        sViewsWithIds.put(R.id.iv_vote, 2);
        sViewsWithIds.put(R.id.tv_vote, 3);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public CellVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the root in slot 0 goes to the superclass rather than a private
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.llView.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the title is rewritten.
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
        // Checks the viewholder id first, then the item id; any other id returns false.
        if (BR.viewholder == variableId) {
            setViewholder((tw.com.nornenix.android.ui.viewholder.VoteViewHolder) variable);
        }
        else if (BR.item == variableId) {
            setItem((tw.com.nornenix.android.dao.entity.VoteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewholder(@Nullable tw.com.nornenix.android.ui.viewholder.VoteViewHolder Viewholder) {
        // Sets no dirty bit, sends no notification and requests no rebind; executeBindings never
        // reads the holder.
        this.mViewholder = Viewholder;
    }
    @Override
    public void setItem(@Nullable tw.com.nornenix.android.dao.entity.VoteItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.nornenix.android.dao.entity.VoteItem item = mItem;
        java.lang.String itemFsTitle = null;

        // Mask 0x3 joins the item bit and the invalidate-all bit. A null item leaves itemFsTitle
        // null, which clears the title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.fsTitle
                    itemFsTitle = item.getFsTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFsTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

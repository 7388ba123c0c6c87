/*
 * Fills a message board row from a MsgItem and a separate date string. The constructor maps five
 * slots, passes the photo in slot 4 to the superclass, keeps the root and three text views, and
 * marks everything dirty. setItem sets bit 0x1, setDate sets bit 0x2, and 0x4 means
 * invalidate-all. executeBindings takes and clears the flags under the lock. It rewrites name and
 * message when bit 0x1 or 0x4 is set, and the date when bit 0x2 or 0x4 is set. The photo is never
 * written here, and the item is not observed, so later changes to its fields do not update the
 * row.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class CellVoteBoardBindingImpl extends CellVoteBoardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the photo has an id; slots 1 to 3 are the text views kept below.
        sViewsWithIds.put(R.id.iv_board, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public CellVoteBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellVoteBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: neither setter registers a listener.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both the 0x5 and the 0x6 masks, so all three texts are
                // rewritten.
                mDirtyFlags = 0x4L;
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
        // Returns false for an unknown id so the caller can tell the value was not used.
        if (BR.item == variableId) {
            setItem((tw.com.nornenix.android.dao.entity.MsgItem) variable);
        }
        else if (BR.date == variableId) {
            setDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tw.com.nornenix.android.dao.entity.MsgItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.lang.String Date) {
        // Marks only the date bit, so the next rebind can skip the name and message unless they
        // are also dirty.
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for change events.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.nornenix.android.dao.entity.MsgItem item = mItem;
        java.lang.String date = mDate;
        java.lang.String itemFsName = null;
        java.lang.String itemFsMsg = null;

        // Mask 0x5 is the item bit plus the invalidate-all bit. A null item leaves both strings
        // null, which clears the name and message.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.fsName
                    itemFsName = item.getFsName();
                    // read item.fsMsg
                    itemFsMsg = item.getFsMsg();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The name goes to view 1 and the message to view 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFsMsg);
        }
        // Mask 0x6 is the date bit plus the invalidate-all bit. Example: after only setDate, the
        // flags are 0x2, so this branch runs and the 0x5 branches are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, date);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

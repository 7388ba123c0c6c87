/*
 * Fills a chat row from a ChatItem and a level name. The constructor maps the row into six slots,
 * passes the icon in slot 5 to the superclass, keeps the root and four text views, and marks
 * everything dirty. setItem sets bit 0x1, setLevelName sets bit 0x2, and 0x4 means invalidate-all.
 * executeBindings takes and clears the flags under the lock. It then rewrites name, date and
 * message when bit 0x1 or 0x4 is set, and the level text and its visibility when bit 0x2 or 0x4 is
 * set. The item is not observed, so changing its fields after setItem does not update the row.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class CellChatBindingImpl extends CellChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon has an id; slots 1 to 4 are the text views kept below.
        sViewsWithIds.put(R.id.icon, 5);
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
    @NonNull
    private final android.widget.TextView mboundView4;

    public CellChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: neither setter calls updateRegistration.
        super(bindingComponent, root, 0
            , (tw.com.nornenix.android.custom.CircleView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both the 0x5 and the 0x6 masks, so every view is rewritten.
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
            setItem((tw.com.nornenix.android.dao.entity.ChatItem) variable);
        }
        else if (BR.levelName == variableId) {
            setLevelName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tw.com.nornenix.android.dao.entity.ChatItem Item) {
        // Stores the value, then marks the item bit, notifies listeners and schedules a rebind;
        // the views update later in executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLevelName(@Nullable java.lang.String LevelName) {
        this.mLevelName = LevelName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.levelName);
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
        tw.com.nornenix.android.dao.entity.ChatItem item = mItem;
        java.lang.String levelName = mLevelName;
        java.lang.String itemFsNAME = null;
        java.lang.String itemFdDATE = null;
        java.lang.String itemFsMESSAGE = null;
        java.lang.String spaceLevelName = null;
        int levelNameViewGONEViewVISIBLE = 0;

        // Mask 0x5 is the item bit plus the invalidate-all bit. A null item leaves all three
        // strings null, which clears the name, date and message.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.fsNAME
                    itemFsNAME = item.getFsNAME();
                    // read item.fdDATE
                    itemFdDATE = item.getFdDATE();
                    // read item.fsMESSAGE
                    itemFsMESSAGE = item.getFsMESSAGE();
                }
        }
        // Mask 0x6 is the level bit plus the invalidate-all bit. Example: "Gold" gives text "
        // Gold" shown VISIBLE. An empty name gives GONE. A null name gives text " null", but GONE
        // hides it.
        if ((dirtyFlags & 0x6L) != 0) {
                // read " " + levelName
                spaceLevelName = " " + levelName;
                // read TextUtils.isEmpty(levelName) ? View.GONE : View.VISIBLE
                levelNameViewGONEViewVISIBLE = android.text.TextUtils.isEmpty(levelName) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The name goes to view 1, the date to view 3 and the message to view 4; view 2 holds the
        // level.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFsNAME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemFdDATE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFsMESSAGE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, spaceLevelName);
            this.mboundView2.setVisibility(levelNameViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

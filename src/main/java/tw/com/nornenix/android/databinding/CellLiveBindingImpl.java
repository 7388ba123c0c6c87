/*
 * Binds one live channel cell. The ChannelItem's current program name goes into a text view and
 * the item itself into the tag of icon, while the LiveViewHolder goes into the tags of proInfo and
 * proList. setViewholder sets dirty bit 0x1 and setItem sets 0x2; each then requests a rebind, and
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock and refreshes
 * only the views whose inputs changed. So setting the item alone leaves the two holder tags
 * untouched.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class CellLiveBindingImpl extends CellLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 5 to 10; slots 0 to 4 hold the root and the four views with
        // bindings, so mapBindings needs 11 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.playicon, 7);
        sViewsWithIds.put(R.id.playtitle, 8);
        sViewsWithIds.put(R.id.program_info, 9);
        sViewsWithIds.put(R.id.program_list, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView currentProgramText;

    public CellLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CellLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor's parameters: icon, line, logo, playicon,
        // playtitle, proInfo, proList, programInfo, programList.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Tags of the bound views are cleared; each bind then writes the item or view holder into
        // them.
        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currentProgramText = (android.widget.TextView) bindings[2];
        this.currentProgramText.setTag(null);
        this.proInfo.setTag(null);
        this.proList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both the 0x6 and 0x5 masks, so a full invalidate refreshes
                // every bound view.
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
        if (BR.viewholder == variableId) {
            setViewholder((tw.com.nornenix.android.ui.viewholder.LiveViewHolder) variable);
        }
        else if (BR.item == variableId) {
            setItem((tw.com.nornenix.android.dao.entity.ChannelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewholder(@Nullable tw.com.nornenix.android.ui.viewholder.LiveViewHolder Viewholder) {
        this.mViewholder = Viewholder;
        synchronized(this) {
            // Only the 0x5 mask tests this bit, so a holder change updates just the proInfo and
            // proList tags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewholder);
        super.requestRebind();
    }
    public void setItem(@Nullable tw.com.nornenix.android.dao.entity.ChannelItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the 0x6 mask tests this bit, so an item change updates the icon tag and the
            // program name.
            mDirtyFlags |= 0x2L;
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
            // Copy and clear under the lock, so a setter called during the bind sets a fresh bit
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.nornenix.android.ui.viewholder.LiveViewHolder viewholder = mViewholder;
        tw.com.nornenix.android.dao.entity.ChannelItem item = mItem;
        java.lang.String itemCurrentItemProgName = null;

        // A null item or a null current program leaves the name null, which clears the text.
        if ((dirtyFlags & 0x6L) != 0) {
                tw.com.nornenix.android.dao.entity.ProgramItem itemCurrentItem = null;
                if (item != null) {
                    // read item.currentItem
                    itemCurrentItem = item.getCurrentItem();
                }
                if (itemCurrentItem != null) {
                    // read item.currentItem.progName
                    itemCurrentItemProgName = itemCurrentItem.getProgName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item sets a null tag on icon.
            this.icon.setTag(item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentProgramText, itemCurrentItemProgName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both containers receive the same view holder as their tag.
            this.proInfo.setTag(viewholder);
            this.proList.setTag(viewholder);
        }
    }
    /**
     * All bits set, so the binding counts as pending until its first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

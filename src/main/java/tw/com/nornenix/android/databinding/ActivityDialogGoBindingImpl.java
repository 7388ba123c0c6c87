/*
 * Binds a BannerItem to the go dialog. setItem stores the item, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings later copies the item's title and description into the two text views.
 * The dirty bits are read and cleared under the object lock, so a change made during a bind is
 * kept for the next pass. Bit 0x2 is the invalidate-all flag, and either bit triggers the text
 * update.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class ActivityDialogGoBindingImpl extends ActivityDialogGoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 and 4. Slots 0 to 2 are the root and the two text views, which
        // are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_view, 3);
        sViewsWithIds.put(R.id.icon, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDialogGoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total slot count: root, title, tvDesc, ll_view and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDialogGoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The lookup tags are cleared once the views are held, so they do not stay on the views.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit, so every binding reruns on the
                // next pass.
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
        // Only BR.item is accepted. Any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (BR.item == variableId) {
            setItem((tw.com.nornenix.android.dao.entity.BannerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tw.com.nornenix.android.dao.entity.BannerItem Item) {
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
        tw.com.nornenix.android.dao.entity.BannerItem item = mItem;
        java.lang.String itemFsDesc = null;
        java.lang.String itemFsTitle = null;

        // Mask 0x3 covers a new item (0x1) and invalidate-all (0x2). A null item leaves both
        // strings null, which clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.fsDesc
                    itemFsDesc = item.getFsDesc();
                    // read item.fsTitle
                    itemFsTitle = item.getFsTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemFsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemFsDesc);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

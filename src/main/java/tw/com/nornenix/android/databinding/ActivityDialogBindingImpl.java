/*
 * Concrete binding that renders a BannerItem into activity_dialog. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind; executeBindings later copies the item's title and
 * description into the views. The description's scroll view is hidden when the description is
 * empty. Dirty bits are swapped out under the binding's lock, so a bit raised during a pass waits
 * for the next one.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class ActivityDialogBindingImpl extends ActivityDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ll_view and icon are found by id. title and the views in slots 2 and 3 are found
        // through their layout tags, which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.ll_view, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, title 1, scroll view 2, description text 3, llView 4, icon 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This first invalidation makes the views get filled once even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the flag for no variable, so the next executeBindings passes the
                // 0x3 test. With a null item both texts become null and the scroll view is GONE.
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
        // Only BR.item is accepted; a value that is not a BannerItem throws ClassCastException
        // here.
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
        // The item reference is stored before its dirty bit, so a pass that sees the bit also sees
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item property changed.
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings instead of running it now, so several setItem
        // calls before the pass collapse into one update with the last item.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock, so a bit set after this point belongs to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.nornenix.android.dao.entity.BannerItem item = mItem;
        int itemDescVISIBLEGONE0 = 0;
        java.lang.String itemDesc = null;
        java.lang.String itemTitle = null;

        // 0x3 covers both the item bit and the initial bit. Right after construction the flags are
        // 0x2, and 0x2 & 0x3 = 2, so this branch runs with no item.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, so the title is cleared and the
                // description area hidden.
                if (item != null) {
                    // read item.desc
                    itemDesc = item.getFsDesc();
                    // read item.title
                    itemTitle = item.getFsTitle();
                }


                // hide the description area when there is no description
                itemDescVISIBLEGONE0 = android.text.TextUtils.isEmpty(itemDesc) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The same mask is tested again, so the values read above are always written together. A
        // pass with neither bit set leaves every view untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextUtils.isEmpty treats an empty description the same as null, so either one hides
            // the scroll view while its text view is still set.
            this.mboundView2.setVisibility(itemDescVISIBLEGONE0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDesc);
            // The title is written whatever the description holds, so a banner with only a title
            // still shows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

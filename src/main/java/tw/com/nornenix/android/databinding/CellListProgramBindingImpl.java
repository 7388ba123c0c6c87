/*
 * Fills one program list cell from a ProgramItem: the start time and program name go into two
 * TextViews, and the covered flag shows or hides an icon. setItem stores the item, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock. When either bit is set, it reads the item once and writes all three views.
 * With no id-only views, mapBindings fills a 4-slot array with the root and the three bound views.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.BR;

public class CellListProgramBindingImpl extends CellListProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are referenced by id alone, so nothing is registered here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView startTimeText;
    @NonNull
    private final android.widget.TextView progNameText;
    @NonNull
    private final android.widget.ImageView coveredIcon;

    public CellListProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three views that carry bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellListProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startTimeText = (android.widget.TextView) bindings[1];
        this.startTimeText.setTag(null);
        this.progNameText = (android.widget.TextView) bindings[2];
        this.progNameText.setTag(null);
        this.coveredIcon = (android.widget.ImageView) bindings[3];
        this.coveredIcon.setTag(null);
        setRootTag(root);
        // The invalidate bit makes the first bind write all three views even before setItem. With
        // a null item, the texts become null and the icon is hidden.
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
        if (BR.item == variableId) {
            setItem((tw.com.nornenix.android.dao.entity.ProgramItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable tw.com.nornenix.android.dao.entity.ProgramItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps an invalidate bit that is already pending, so both reasons survive until
            // the next bind.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the item property are told first, then executeBindings is scheduled.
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
            // Copying and clearing under the lock means a setItem that arrives during the bind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProgName = null;
        java.lang.String itemStartTime = null;
        // Read once into a local, so the whole pass uses the same item even if setItem replaces it
        // meanwhile.
        tw.com.nornenix.android.dao.entity.ProgramItem item = mItem;
        java.lang.Boolean itemCovered = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemCovered = false;

        // 0x3 covers the item bit and the invalidate bit; either one refreshes every view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three values stay null.
                if (item != null) {
                    // read item.progName
                    itemProgName = item.getProgName();
                    // read item.startTime
                    itemStartTime = item.getStartTime();
                    // read item.covered
                    itemCovered = item.getCovered();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.covered)
                androidxDatabindingViewDataBindingSafeUnboxItemCovered = androidx.databinding.ViewDataBinding.safeUnbox(itemCovered);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemCovered) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, itemStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progNameText, itemProgName);
            // safeUnbox turned a null covered, or a null item, into false. So true gives VISIBLE,
            // and false or null gives GONE, which takes no space in the row.
            this.coveredIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemCovered ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    /**
     * All bits set, so the binding counts as pending until its first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

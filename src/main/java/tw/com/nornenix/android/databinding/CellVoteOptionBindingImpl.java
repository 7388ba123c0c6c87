/*
 * Fills the cell_vote_option views from an OptionItem through dirty flags. setItem stores the
 * item, sets bit 0x1 under the object lock and asks for a rebind, and invalidateAll sets bit 0x2
 * the same way. executeBindings later takes and clears the flags. When either bit is set, it reads
 * the item's text, vote percent, vote count string, hint flag and selection, then writes them into
 * five views. The constructor locates the views and ends with invalidateAll, so the first pass
 * always runs.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class CellVoteOptionBindingImpl extends CellVoteOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_option is found by id, in slot 6. The other views are found by their binding
        // tags, which is why ivOption gets no setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_option, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CellVoteOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 to 4 hold the root, the three text views and the
        // progress bar, 5 holds the check image, and 6 holds ivOption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellVoteOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked, and onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Clears the tags that mapBindings used to locate each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.ivOptionCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so any pending 0x1 folds into
                // one full pass. Since 0x2 & 0x3 is nonzero, executeBindings rewrites every view.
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
        // Any id other than BR.item returns false and leaves the state unchanged. A value that is
        // not an OptionItem throws ClassCastException.
        if (BR.item == variableId) {
            setItem((tw.com.nornenix.android.dao.entity.OptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tw.com.nornenix.android.dao.entity.OptionItem Item) {
        // The field is written before the flag is set, so the next pass sees the new item.
        // notifyPropertyChanged lets observers of BR.item hear of the change.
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
            // The flags are copied and reset inside the lock, so a setItem during this pass sets
            // 0x1 again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.nornenix.android.dao.entity.OptionItem item = mItem;
        java.lang.String itemFsText = null;
        int itemVotePercent = 0;
        java.lang.String itemStrVoteCount = null;
        boolean itemShowVoteHint = false;
        boolean itemIsSelected = false;
        int itemShowVoteHintViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable itemIsSelectedCheckboxOnCheckboxOff = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item keeps the defaults below: null texts, progress 0, hint GONE and the
                // unchecked box drawable.
                if (item != null) {
                    // read item.fsText
                    itemFsText = item.getFsText();
                    // read item.votePercent
                    itemVotePercent = item.getVotePercent();
                    // read item.strVoteCount
                    itemStrVoteCount = item.getStrVoteCount();
                    // read item.showVoteHint
                    itemShowVoteHint = item.isShowVoteHint();
                    // read item.isSelected
                    itemIsSelected = item.getIsSelected();
                }
                // read item.showVoteHint ? View.VISIBLE : View.GONE
                itemShowVoteHintViewVISIBLEViewGONE = itemShowVoteHint ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isSelected ? @android:drawable/checkbox_on_background : @android:drawable/checkbox_off_background
                itemIsSelectedCheckboxOnCheckboxOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivOptionCheck.getContext(), itemIsSelected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFsText);
            // The percent goes straight into setProgress. For example, 42 fills 42 units of the
            // bar's maximum, and ProgressBar clamps values outside its range.
            this.mboundView2.setProgress(itemVotePercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemStrVoteCount);
            // Uses GONE rather than INVISIBLE, so the hint takes no space while hidden.
            this.mboundView4.setVisibility(itemShowVoteHintViewVISIBLEViewGONE);
            // The drawable is resolved with ivOptionCheck's own context and picks checkbox_on or
            // checkbox_off from the selection.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivOptionCheck, itemIsSelectedCheckboxOnCheckboxOff);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

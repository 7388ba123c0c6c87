/*
 * Pushes a ChatItem's name, message and date, and a level name, into the chat cell's TextViews on
 * the next rebind. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock,
 * notifies observers and requests a rebind. executeBindings then takes and clears the flags and
 * updates only the views whose bits are set. Bit 0x1 stands for item, 0x2 for levelName and 0x4
 * for a full refresh, so mask 0x5 selects the item views and mask 0x6 selects the level view.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class CellChatVerticalBindingImpl extends CellChatVerticalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views found by id are listed here, at slots 5 to 7; slots 0 to 4 hold the root and
        // the expression-bound views, which mapBindings finds through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.delete_text, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public CellChatVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 for the root and the bound TextViews, 5 to 7 for the ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellChatVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters: content is slot 4, deleteText 7,
        // icon 6, layout 5, layoutBackground 0 (the root), tvLevel 2 and tvTime 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (tw.com.nornenix.android.custom.CircleView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.content.setTag(null);
        this.layoutBackground.setTag(null);
        // Slot 1 is the TextView that shows the item's name; it has no public field and is kept
        // only here.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLevel.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // The first executeBindings pass fills every bound view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so the next pass rewrites every bound
                // view; plain assignment can replace earlier bits because 0x4 already covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for any id this layout does not declare.
        boolean variableSet = true;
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

    /**
     * Stores the item before marking bit 0x1; the views change only when executeBindings runs, not
     * inside this call.
     */
    public void setItem(@Nullable tw.com.nornenix.android.dao.entity.ChatItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2 so that only the level view is rewritten on the next pass, unless other bits
     * are also pending.
     */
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so a setter that runs during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFdDATE = null;
        java.lang.String itemFsMESSAGE = null;
        java.lang.String spaceLevelName = null;
        tw.com.nornenix.android.dao.entity.ChatItem item = mItem;
        int levelNameJavaLangStringLevelNameUtilsIsEmptyLevelNameViewGONEViewVISIBLE = 0;
        java.lang.String levelName = mLevelName;
        java.lang.String itemFsNAME = null;
        boolean levelNameJavaLangStringLevelNameUtilsIsEmptyLevelName = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the three strings stay null, so the name, message and date
                // views are set to no text.
                if (item != null) {
                    // read item.fdDATE
                    itemFdDATE = item.getFdDATE();
                    // read item.fsMESSAGE
                    itemFsMESSAGE = item.getFsMESSAGE();
                    // read item.fsNAME
                    itemFsNAME = item.getFsNAME();
                }
        }
        // Example: levelName "Gold" gives the text " Gold" and VISIBLE; null or "" gives GONE,
        // with the text " null" or " " in the hidden view.
        if ((dirtyFlags & 0x6L) != 0) {



                // read android.text.TextUtils.isEmpty(levelName)
                levelNameJavaLangStringLevelNameUtilsIsEmptyLevelName = android.text.TextUtils.isEmpty(levelName);
            if((dirtyFlags & 0x6L) != 0) {
                if(levelNameJavaLangStringLevelNameUtilsIsEmptyLevelName) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read " "+ levelName
                spaceLevelName = " "+ levelName;


                // read android.text.TextUtils.isEmpty(levelName) ? View.GONE : View.VISIBLE
                levelNameJavaLangStringLevelNameUtilsIsEmptyLevelNameViewGONEViewVISIBLE = ((levelNameJavaLangStringLevelNameUtilsIsEmptyLevelName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The item views are written only when the item changed or a full refresh is pending.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemFsMESSAGE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFsNAME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemFdDATE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, spaceLevelName);
            this.tvLevel.setVisibility(levelNameJavaLangStringLevelNameUtilsIsEmptyLevelNameViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): levelName
        flag 2 (0x4L): null
        flag 3 (0x8L): android.text.TextUtils.isEmpty(levelName) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): android.text.TextUtils.isEmpty(levelName) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

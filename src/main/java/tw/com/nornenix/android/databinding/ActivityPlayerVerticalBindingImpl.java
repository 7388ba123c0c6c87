/*
 * Builds the binding for the player layout. A 19-slot view array is filled from ids and tags, and
 * the views are passed to the base class. PlayerManager properties then become view visibilities
 * and a drawable. setManager registers the manager as observed field 0, sets a dirty bit and
 * requests a rebind. Each property change the manager reports through onFieldChange sets one bit.
 * executeBindings copies and clears mDirtyFlags under the lock, then updates only the views whose
 * input bits are set. invalidateAll sets bit 0x80, which every group tests, so the constructor's
 * call forces one full pass.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class ActivityPlayerVerticalBindingImpl extends ActivityPlayerVerticalBinding  {

    /**
     * No included layouts, so mapBindings has no child bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 7 are not listed here; the
     * constructor reads them and clears their tags. Those are the views driven by manager
     * expressions, and slot 0 is the root CoordinatorLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 8);
        sViewsWithIds.put(R.id.promote_img, 9);
        sViewsWithIds.put(R.id.error_status_img, 10);
        sViewsWithIds.put(R.id.fl_adUiContainer, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.system, 13);
        sViewsWithIds.put(R.id.bottom_rl, 14);
        sViewsWithIds.put(R.id.et_ll, 15);
        sViewsWithIds.put(R.id.input, 16);
        sViewsWithIds.put(R.id.bottom_banner, 17);
        sViewsWithIds.put(R.id.ads, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * 19 is the array length, covering slots 0 to 18.
     */
    public ActivityPlayerVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order, not slot order. For example,
     * ads is slot 18 but the first view argument. Passing 1 tells the base class that one
     * observable field exists.
     */
    private ActivityPlayerVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[18]
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.media3.ui.PlayerView) bindings[8]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // These views were located by tag during mapBindings, so their tags are reset to null once
        // they have been found.
        this.ads300x250.setTag(null);
        this.ivSend.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerLayout.setTag(null);
        this.prolist.setTag(null);
        this.recyclerview.setTag(null);
        this.videoOpen.setTag(null);
        this.vote.setTag(null);
        // Stores this binding on the root view so that a later lookup of the root's binding
        // returns this instance.
        setRootTag(root);
        // Schedules the first full pass. Until a manager is set, every view takes the null-manager
        // defaults described in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x80 alone already selects every update
                // group in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one used by every writer of mDirtyFlags. The field starts as all
        // ones, so this reports true before the first pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.manager == variableId) {
            setManager((tw.com.nornenix.android.ui.manager.PlayerManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
    }

    @Override
    public void setManager(@Nullable tw.com.nornenix.android.ui.manager.PlayerManager Manager) {
        // Moves the change listener from the previous manager to this one, or drops it when the
        // new value is null, so later changes arrive through onFieldChange with id 0.
        updateRegistration(0, Manager);
        this.mManager = Manager;
        synchronized(this) {
            // Bit 0x1 appears in all five group masks, so a new manager re-evaluates every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, which is itself observable, that its manager
        // variable changed. This is separate from the view rebind requested next.
        notifyPropertyChanged(BR.manager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManager((tw.com.nornenix.android.ui.manager.PlayerManager) object, fieldId);
        }
        return false;
    }
    // Maps a changed manager property id to its dirty bit
    private boolean onChangeManager(tw.com.nornenix.android.ui.manager.PlayerManager Manager, int fieldId) {
        // BR._all means any property may have changed, so the whole-manager bit 0x1 is set instead
        // of a single property bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showPlayerVertical) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.programInfoID) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.voteID) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.chat_show) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showInputButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The manager is read once. If it is null, every read below falls back to its default:
        // vote, playerLayout, recyclerview, ivSend and prolist become GONE, ads300x250 becomes
        // VISIBLE, and videoOpen shows player_open.
        tw.com.nornenix.android.ui.manager.PlayerManager manager = mManager;
        java.lang.String managerProgramInfoID = null;
        boolean managerShowInputButton = false;
        int managerShowInputButtonVISIBLEGONE = 0;
        boolean managerVoteIDGtrLong0 = false;
        android.graphics.drawable.Drawable videoOpenAndroidDrawableVideoOpenVideoClose = null;
        int managerProgramInfoIDJavaLangStringEmptyManagerProgramInfoIDViewGONEViewVISIBLE = 0;
        boolean managerShowPlayerVertical = false;
        boolean managerIsChat_show = false;
        int recyclerviewAndroidViewVISIBLERecyclerviewAndroidViewGONE = 0;
        int ads300x250AndroidViewGONERecyclerviewAndroidViewGONEAds300x250AndroidViewVISIBLE = 0;
        int managerShowPlayerVerticalPlayerLayoutAndroidViewVISIBLEPlayerLayoutAndroidViewGONE = 0;
        int managerVoteIDVoteAndroidViewVISIBLE = 0;

        // 0xfd is the union of the five group masks: 0x91 | 0x85 | 0xa1 | 0xc1 | 0x89 = 0xfd.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Vote group, bits 0x1 | 0x10 | 0x80. A voteID of 5 makes vote VISIBLE; 0, or a null
            // manager, makes it GONE.
            if ((dirtyFlags & 0x91L) != 0) {
                    // read manager.voteID != 0
                    managerVoteIDGtrLong0 = ((manager != null) ? (manager.getVoteID()) : (0)) != (0);
                if((dirtyFlags & 0x91L) != 0) {
                    if(managerVoteIDGtrLong0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    managerVoteIDVoteAndroidViewVISIBLE = (((managerVoteIDGtrLong0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Player group, bits 0x1 | 0x4 | 0x80. True shows playerLayout and gives videoOpen the
            // player_close drawable; false hides playerLayout and uses player_open. The drawable
            // is loaded with videoOpen's own context.
            if ((dirtyFlags & 0x85L) != 0) {


                if (manager != null) {
                    // read manager.showPlayerVertical
                    managerShowPlayerVertical = manager.isShowPlayerVertical();
                }
                if((dirtyFlags & 0x85L) != 0) {
                    if(managerShowPlayerVertical) {
                            dirtyFlags |= 0x200200L;
                    }
                    else {
                            dirtyFlags |= 0x100100L;
                    }
                }
                    managerShowPlayerVerticalPlayerLayoutAndroidViewVISIBLEPlayerLayoutAndroidViewGONE = ((managerShowPlayerVertical) ? (true) : (false)) ? View.VISIBLE : View.GONE;
                    // read manager.showPlayerVertical ? @drawable/player_close : @drawable/player_open
                    videoOpenAndroidDrawableVideoOpenVideoClose = AppCompatResources.getDrawable(videoOpen.getContext(), ((managerShowPlayerVertical) ? (R.drawable.player_close) : (R.drawable.player_open)));
            }
            // Chat group, bits 0x1 | 0x20 | 0x80. The two computed values are opposites, so
            // exactly one of recyclerview and ads300x250 is VISIBLE: chat_show true shows the
            // list, false shows the ad.
            if ((dirtyFlags & 0xa1L) != 0) {


                if (manager != null) {
                    // read manager.isChat_show()
                    managerIsChat_show = manager.isChat_show();
                }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(managerIsChat_show) {
                            dirtyFlags |= 0x80800L;
                    }
                    else {
                            dirtyFlags |= 0x40400L;
                    }
                }
                    recyclerviewAndroidViewVISIBLERecyclerviewAndroidViewGONE = ((managerIsChat_show) ? (true) : (false)) ? View.VISIBLE : View.GONE;
                    ads300x250AndroidViewGONERecyclerviewAndroidViewGONEAds300x250AndroidViewVISIBLE = ((managerIsChat_show) ? (true) : (false)) ? View.GONE : View.VISIBLE;
            }
            // Input group, bits 0x1 | 0x40 | 0x80. ivSend is VISIBLE only while showInputButton is
            // true.
            if ((dirtyFlags & 0xc1L) != 0) {


                if (manager != null) {
                    // read manager.showInputButton
                    managerShowInputButton = manager.isShowInputButton();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(managerShowInputButton) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    managerShowInputButtonVISIBLEGONE = (managerShowInputButton) ? (View.VISIBLE) : (View.GONE);
            }
            // Program-info group, bits 0x1 | 0x8 | 0x80. TextUtils.isEmpty treats null and ""
            // alike, so prolist is GONE for either and VISIBLE for any non-empty id, such as "A1".
            if ((dirtyFlags & 0x89L) != 0) {


                if (manager != null) {
                    // read manager.programInfoID
                    managerProgramInfoID = manager.getProgramInfoID();
                }

                    // read TextUtils.isEmpty(manager.programInfoID)
                    managerProgramInfoIDJavaLangStringEmptyManagerProgramInfoIDViewGONEViewVISIBLE = ((android.text.TextUtils.isEmpty(managerProgramInfoID))) ? (View.GONE) : (View.VISIBLE);
                if((dirtyFlags & 0x89L) != 0) {
                    if(android.text.TextUtils.isEmpty(managerProgramInfoID)) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
        }
        // All reads finish before any view is written. Each write uses the same mask as its
        // computation, so a view is touched only when its inputs changed or a full invalidate is
        // pending.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.ads300x250.setVisibility(ads300x250AndroidViewGONERecyclerviewAndroidViewGONEAds300x250AndroidViewVISIBLE);
            this.recyclerview.setVisibility(recyclerviewAndroidViewVISIBLERecyclerviewAndroidViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.ivSend.setVisibility(managerShowInputButtonVISIBLEGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.playerLayout.setVisibility(managerShowPlayerVerticalPlayerLayoutAndroidViewVISIBLEPlayerLayoutAndroidViewGONE);
            // Sets the drawable chosen above on videoOpen through the standard ImageView binding
            // adapter.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.videoOpen, videoOpenAndroidDrawableVideoOpenVideoClose);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.prolist.setVisibility(managerProgramInfoIDJavaLangStringEmptyManagerProgramInfoIDViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.vote.setVisibility(managerVoteIDVoteAndroidViewVISIBLE);
        }
    }
    // dirty flag: bit 0 manager, bits 2-6 manager properties, bit 7 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives the player screen's views from a PlayerManager and a name string. The setters, and change
 * callbacks from the observed manager, OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and reads only the manager values whose bits
 * are set. It then applies visibility, a drawable, text and click listeners to the matching views.
 * Bit 0x400 comes from invalidateAll, and bit 0x1 from a new manager or a change to all of its
 * properties. Both appear in every manager mask, so either refreshes all views derived from the
 * manager. The flags are read and written under a lock on the binding, but views are updated
 * outside it.
 */
package tw.com.nornenix.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;
import tw.com.nornenix.android.ui.manager.PlayerManager;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 14 to 22 of the bindings array. Slots 0 to 13 hold the root
        // and the views the layout marks for binding, 23 slots in all.
        sViewsWithIds.put(R.id.player_view, 14);
        sViewsWithIds.put(R.id.promote_img, 15);
        sViewsWithIds.put(R.id.error_status_img, 16);
        sViewsWithIds.put(R.id.fl_adUiContainer, 17);
        sViewsWithIds.put(R.id.system, 18);
        sViewsWithIds.put(R.id.ads, 19);
        sViewsWithIds.put(R.id.send, 20);
        sViewsWithIds.put(R.id.input, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final ImageView mboundView7;
    // listeners
    private OnClickListenerImpl mManagerOnInputClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mManagerOpenControlAndroidViewViewOnClickListener;

    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the manager that setManager registers.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[14]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.control.setTag(null);
        this.ivShowChat.setTag(null);
        this.llInput.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.playerBottom.setTag(null);
        this.playerTop.setTag(null);
        this.prolist.setTag(null);
        this.recyclerview.setTag(null);
        this.username.setTag(null);
        this.vote.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass can update every view once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask in executeBindings, so the next pass rewrites every bound
                // view. Assigning instead of OR-ing also replaces the all-ones starting value.
                mDirtyFlags = 0x400L;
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
        // Unknown ids return false, so the caller learns this layout has no such variable.
        if (BR.manager == variableId) {
            setManager((tw.com.nornenix.android.ui.manager.PlayerManager) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManager(@Nullable tw.com.nornenix.android.ui.manager.PlayerManager Manager) {
        // Registers Manager as observed local field 0, so its property changes arrive through
        // onFieldChange with that id.
        updateRegistration(0, Manager);
        this.mManager = Manager;
        synchronized(this) {
            // Bit 0x1 is in every manager mask, so a new manager refreshes all views derived from
            // it, including the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.manager);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Unlike setManager, no registration is made. Bit 0x2 only reaches the username text.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the manager, is ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeManager((tw.com.nornenix.android.ui.manager.PlayerManager) object, fieldId);
        }
        return false;
    }
    // Maps a changed manager property to the dirty flag of the views that depend on it
    private boolean onChangeManager(tw.com.nornenix.android.ui.manager.PlayerManager Manager, int fieldId) {
        // BR._all means any property may have changed, so it raises the same bit as a new manager.
        // Returning false for any other property tells the base class that no view here depends on
        // it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // adsShow
        if (fieldId == BR.adsShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // showControl
        else if (fieldId == BR.showControl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // programInfoID
        else if (fieldId == BR.programInfoID) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // voteID
        else if (fieldId == BR.voteID) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showBottomButton
        else if (fieldId == BR.showBottomButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // showInputButton
        else if (fieldId == BR.showInputButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // chat_show
        else if (fieldId == BR.chat_show) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // input_show
        else if (fieldId == BR.input_show) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.nornenix.android.ui.manager.PlayerManager manager = mManager;
        java.lang.String name = mName;
        // These defaults stand when manager is null. All views bound to a manager value then end
        // up GONE except control, which stays VISIBLE because adsShow is false.
        boolean managerInput_show = false;
        boolean managerShowControl = false;
        boolean managerShowBottomButton = false;
        boolean managerAdsShow = false;
        boolean managerChat_show = false;
        boolean managerShowInputButton = false;
        boolean managerProgramInfoIDEmpty = false;
        int managerVoteID = 0;
        int managerInput_showViewVISIBLEViewGONE = 0;
        int managerShowControlViewVISIBLEViewGONE = 0;
        int managerShowBottomButtonViewVISIBLEViewGONE = 0;
        int managerAdsShowViewGONEViewVISIBLE = 0;
        int managerChat_showViewVISIBLEViewGONE = 0;
        int managerShowInputButtonViewVISIBLEViewGONE = 0;
        int managerVoteIDInt0ViewGONEViewVISIBLE = 0;
        int managerProgramInfoIDEmptyViewGONEViewVISIBLE = 0;
        Drawable ivShowChatDrawable = null;
        OnClickListenerImpl managerOnInputClickListener = null;
        OnClickListenerImpl1 managerOpenControlListener = null;

        // Mask 0x601 is input_show (0x200) plus a new manager (0x1) or a full invalidation
        // (0x400). The blocks below follow this pattern, each with its own property bit.
        if ((dirtyFlags & 0x601L) != 0) {
                if (manager != null) {
                    managerInput_show = manager.isInput_show();
                }
                if(managerInput_show) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                managerInput_showViewVISIBLEViewGONE = ((managerInput_show) ? (View.VISIBLE) : (View.GONE));
        }
        // This mask also holds showBottomButton (0x40). playerBottom depends on showControl too,
        // so showControl must be read whenever either property changes.
        if ((dirtyFlags & 0x449L) != 0) {
                if (manager != null) {
                    managerShowControl = manager.isShowControl();
                }
                // 0x1000 marks that showBottomButton has to be read, which only matters while the controls are shown
                if(managerShowControl) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // A narrower mask, because playerTop depends on showControl alone. A change to
                // showBottomButton leaves it untouched.
                if ((dirtyFlags & 0x409L) != 0) {
                    if(managerShowControl) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                    managerShowControlViewVISIBLEViewGONE = ((managerShowControl) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // With a null manager both listeners stay null. The block near the end then sets null
        // click listeners on the three views.
        if ((dirtyFlags & 0x401L) != 0 && manager != null) {
                if (mManagerOnInputClickAndroidViewViewOnClickListener == null) {
                    mManagerOnInputClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                managerOnInputClickListener = mManagerOnInputClickAndroidViewViewOnClickListener.setValue(manager);
                if (mManagerOpenControlAndroidViewViewOnClickListener == null) {
                    mManagerOpenControlAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                managerOpenControlListener = mManagerOpenControlAndroidViewViewOnClickListener.setValue(manager);
        }
        if ((dirtyFlags & 0x421L) != 0) {
                if (manager != null) {
                    managerVoteID = manager.getVoteID();
                }
                if(managerVoteID != 0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // Any nonzero voteID shows the vote view: for example, 7 gives VISIBLE and 0 gives
                // GONE.
                managerVoteIDInt0ViewGONEViewVISIBLE = ((managerVoteID == 0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x405L) != 0) {
                if (manager != null) {
                    managerAdsShow = manager.isAdsShow();
                }
                if(managerAdsShow) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                // Inverted: while ads are shown, the control layout is hidden.
                managerAdsShowViewGONEViewVISIBLE = ((managerAdsShow) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x501L) != 0) {
                if (manager != null) {
                    managerChat_show = manager.isChat_show();
                }
                if(managerChat_show) {
                        dirtyFlags |= 0x50000000L;
                }
                else {
                        dirtyFlags |= 0x28000000L;
                }
                // The icon shows the opposite action: chat_hide while the chat list is visible,
                // chat_show while it is hidden.
                ivShowChatDrawable = AppCompatResources.getDrawable(ivShowChat.getContext(), ((managerChat_show) ? (R.drawable.chat_hide) : (R.drawable.chat_show)));
                managerChat_showViewVISIBLEViewGONE = ((managerChat_show) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x481L) != 0) {
                if (manager != null) {
                    managerShowInputButton = manager.isShowInputButton();
                }
                if(managerShowInputButton) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                managerShowInputButtonViewVISIBLEViewGONE = ((managerShowInputButton) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x411L) != 0) {
                // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
                // manager or program id hides prolist.
                managerProgramInfoIDEmpty = TextUtils.isEmpty((manager != null) ? manager.getProgramInfoID() : null);
                if(managerProgramInfoIDEmpty) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                managerProgramInfoIDEmptyViewGONEViewVISIBLE = ((managerProgramInfoIDEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x1000L) != 0 && manager != null) {
                managerShowBottomButton = manager.isShowBottomButton();
        }
        if ((dirtyFlags & 0x449L) != 0) {
                // playerBottom shows only when showControl and showBottomButton are both true.
                // With showControl true and showBottomButton false it is GONE. With showControl
                // false the read is skipped and the value forced to false.
                if (!managerShowControl) {
                    managerShowBottomButton = false;
                }
                if(managerShowBottomButton) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                managerShowBottomButtonViewVISIBLEViewGONE = ((managerShowBottomButton) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // Views are written only after every value is computed, each under the same mask that
            // produced its value.
            this.control.setVisibility(managerAdsShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivShowChat, ivShowChatDrawable);
            this.recyclerview.setVisibility(managerChat_showViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.llInput.setVisibility(managerInput_showViewVISIBLEViewGONE);
            // mboundView10 gets its visibility from input_show here and the openControl listener
            // below.
            this.mboundView10.setVisibility(managerInput_showViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(managerInput_showViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // mboundView10 and mboundView2 both open the controls, while mboundView7 forwards to
            // onInputClick.
            this.mboundView10.setOnClickListener(managerOpenControlListener);
            this.mboundView2.setOnClickListener(managerOpenControlListener);
            this.mboundView7.setOnClickListener(managerOnInputClickListener);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.mboundView7.setVisibility(managerShowInputButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x449L) != 0) {
            this.playerBottom.setVisibility(managerShowBottomButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            this.playerTop.setVisibility(managerShowControlViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            this.prolist.setVisibility(managerProgramInfoIDEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // Only a name change (0x2) or a full invalidation reaches this line. Manager changes
            // leave the text alone.
            TextViewBindingAdapter.setText(this.username, name);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.vote.setVisibility(managerVoteIDInt0ViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The manager that clicks are forwarded to, replaced on each pass that has a manager.
         */
        private PlayerManager value;
        public OnClickListenerImpl setValue(PlayerManager value) {
            this.value = value;
            // Returns null for a null manager, so the caller sets no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInputClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks are forwarded to openControl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PlayerManager value;
        public OnClickListenerImpl1 setValue(PlayerManager value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openControl(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

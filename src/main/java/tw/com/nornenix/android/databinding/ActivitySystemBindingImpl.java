/*
 * Binds a SettingManager to the two switches of the system layout and sends the chat switch's
 * changes back to it. Four dirty bits drive executeBindings: 0x1 for a new manager or a change to
 * all its properties, 0x2 for allowNotify, 0x4 for openChat and 0x8 for a full invalidation.
 * setManager and onChangeManager set bits and request a rebind. executeBindings takes and clears
 * the bits under the lock, reads only the properties whose bits are set and pushes them to the
 * switches. The chat switch's listener, mCallback1, is installed when 0x8 is set, and it calls
 * setOpenChat on the current manager.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class ActivitySystemBindingImpl extends ActivitySystemBinding implements tw.com.nornenix.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only appbar and toolbar are found by id. Slots 0 to 2, which hold the root and both
        // switches, come from their binding tags.
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public ActivitySystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed object, the manager, which setManager registers at slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView2 = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.mboundView0.setTag(null);
        this.switchNotification.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tw.com.nornenix.android.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xb and 0xd tests, so both switches refresh and the
                // listener is installed.
                mDirtyFlags = 0x8L;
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
        if (BR.manager == variableId) {
            setManager((tw.com.nornenix.android.ui.manager.SettingManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManager(@Nullable tw.com.nornenix.android.ui.manager.SettingManager Manager) {
        // Moves the slot-0 change listener onto the new manager, so its property events reach
        // onChangeManager.
        updateRegistration(0, Manager);
        this.mManager = Manager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.manager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManager((tw.com.nornenix.android.ui.manager.SettingManager) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps any change flagged during the
            // update for the next pass.
            mDirtyFlags = 0;
        }
        tw.com.nornenix.android.ui.manager.SettingManager manager = mManager;
        java.lang.Boolean managerAllowNotify = null;
        java.lang.Boolean managerOpenChat = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x1|0x2|0x8. An openChat event alone sets only 0x4, and 0x4 & 0xb is 0, so
            // the notification switch is left as it is.
            if ((dirtyFlags & 0xbL) != 0) {
                if (manager != null) {
                    // read manager.allowNotify
                    managerAllowNotify = manager.getAllowNotify();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (manager != null) {
                    // read manager.openChat
                    managerOpenChat = manager.getOpenChat();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a null Boolean, such as the one left when there is no manager, into
            // false, so the switch shows unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNotification, androidx.databinding.ViewDataBinding.safeUnbox(managerAllowNotify));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(managerOpenChat));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback1 is fixed at construction and reads mManager only when it fires, so
            // installing it once per full invalidation is enough.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }

    private boolean onChangeManager(tw.com.nornenix.android.ui.manager.SettingManager Manager, int fieldId) {
        // Each recognised field id adds its bit and returns true, so a rebind follows. Any other
        // id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.allowNotify) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.openChat) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // manager.setOpenChat(checked)
        tw.com.nornenix.android.ui.manager.SettingManager manager = mManager;
        // With no manager set, a toggle updates no model.
        if (manager != null) {
            manager.setOpenChat(callbackArg_1);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

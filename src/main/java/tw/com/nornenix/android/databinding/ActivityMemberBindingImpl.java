/*
 * Binds the member screen to a MemberData and a login type. Setters and field notifications set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the bits and
 * rewrites only the views whose masks match. Text fields are two-way: listeners attached during a
 * full bind copy edited text back into the current MemberData. Flag 0x1 means the MemberData was
 * replaced, 0x2 means the login type changed and 0x20 means everything is invalid. The constructor
 * must end with invalidateAll so that the first pass fills every view and attaches the watchers.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class ActivityMemberBindingImpl extends ActivityMemberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 20 are for views with an id but no expression. Slots 0 to 9 hold the views
        // that have expressions, which mapBindings finds by their layout tags.
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.fl_member, 13);
        sViewsWithIds.put(R.id.iv_member, 14);
        sViewsWithIds.put(R.id.ll_edit_photo, 15);
        sViewsWithIds.put(R.id.edit, 16);
        sViewsWithIds.put(R.id.et_password, 17);
        sViewsWithIds.put(R.id.et_password_confirm, 18);
        sViewsWithIds.put(R.id.ll_button, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown only when the login type unboxes to 0, and hidden otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Shown only when the login type unboxes to 1, and hidden otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etEmail's text changes after executeBindings has attached the watcher. It
        // copies the text into whichever MemberData is current, and drops the edit when none is
        // set.
        @Override
        public void onChange() {
            // Inverse of memberData.fsEmail
            //         is memberData.setFsEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // memberData
            tw.com.nornenix.android.dao.category.MemberData memberData = mMemberData;
            // memberData != null
            boolean mMemberDataJavaLangObjectNull = false;



            mMemberDataJavaLangObjectNull = (memberData) != (null);
            if (mMemberDataJavaLangObjectNull) {


                memberData.setFsEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same two-way path for the first-name field; the edit is lost when no MemberData is set.
        @Override
        public void onChange() {
            // Inverse of memberData.fsFirstname
            //         is memberData.setFsFirstname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            // memberData
            tw.com.nornenix.android.dao.category.MemberData memberData = mMemberData;
            // memberData != null
            boolean mMemberDataJavaLangObjectNull = false;



            mMemberDataJavaLangObjectNull = (memberData) != (null);
            if (mMemberDataJavaLangObjectNull) {


                memberData.setFsFirstname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same two-way path for the last-name field, which mapBindings put in slot 1.
        @Override
        public void onChange() {
            // Inverse of memberData.fsLastname
            //         is memberData.setFsLastname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // memberData
            tw.com.nornenix.android.dao.category.MemberData memberData = mMemberData;
            // memberData != null
            boolean mMemberDataJavaLangObjectNull = false;



            mMemberDataJavaLangObjectNull = (memberData) != (null);
            if (mMemberDataJavaLangObjectNull) {


                memberData.setFsLastname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etTelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same two-way path for the phone field; the text goes to setFsTel unchanged.
        @Override
        public void onChange() {
            // Inverse of memberData.fsTel
            //         is memberData.setFsTel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTel);
            // memberData
            tw.com.nornenix.android.dao.category.MemberData memberData = mMemberData;
            // memberData != null
            boolean mMemberDataJavaLangObjectNull = false;



            mMemberDataJavaLangObjectNull = (memberData) != (null);
            if (mMemberDataJavaLangObjectNull) {


                memberData.setFsTel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvAgeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // tvAge is a TextView, so this listener runs mainly when executeBindings itself sets the
        // age text, writing that value back through setStrAge.
        @Override
        public void onChange() {
            // Inverse of memberData.strAge
            //         is memberData.setStrAge((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAge);
            // memberData
            tw.com.nornenix.android.dao.category.MemberData memberData = mMemberData;
            // memberData != null
            boolean mMemberDataJavaLangObjectNull = false;



            mMemberDataJavaLangObjectNull = (memberData) != (null);
            if (mMemberDataJavaLangObjectNull) {


                memberData.setStrAge(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvAreaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the area text back into MemberData, as the age listener does.
        @Override
        public void onChange() {
            // Inverse of memberData.strArea
            //         is memberData.setStrArea((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvArea);
            // memberData
            tw.com.nornenix.android.dao.category.MemberData memberData = mMemberData;
            // memberData != null
            boolean mMemberDataJavaLangObjectNull = false;



            mMemberDataJavaLangObjectNull = (memberData) != (null);
            if (mMemberDataJavaLangObjectNull) {


                memberData.setStrArea(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvSexandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the gender text back into MemberData through setStrGender.
        @Override
        public void onChange() {
            // Inverse of memberData.strGender
            //         is memberData.setStrGender((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSex);
            // memberData
            tw.com.nornenix.android.dao.category.MemberData memberData = mMemberData;
            // memberData != null
            boolean mMemberDataJavaLangObjectNull = false;



            mMemberDataJavaLangObjectNull = (memberData) != (null);
            if (mMemberDataJavaLangObjectNull) {


                memberData.setStrGender(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: ten views that have expressions, including the root in slot 0, plus the eleven
        // id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed variables, matching updateRegistration slot 0. The slots
        // are passed in parameter order, not index order: etEmail comes from slot 9 and etLastName
        // from slot 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (tw.com.nornenix.android.custom.CircleView2) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find the bound views, so each view's tag
        // is free afterwards.
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etTel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAge.setTag(null);
        this.tvArea.setTag(null);
        this.tvSex.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings sees every field and view reference already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit and drops any pending bits, since 0x20 is
                // included in every mask that executeBindings tests.
                mDirtyFlags = 0x20L;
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
        // Lets generic code such as DataBindingUtil callers set variables by BR id instead of
        // calling the typed setters.
        boolean variableSet = true;
        // 14: memberData, 12: loginType
        if (BR.memberData == variableId) {
            setMemberData((tw.com.nornenix.android.dao.category.MemberData) variable);
        }
        else if (BR.loginType == variableId) {
            setLoginType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMemberData(@Nullable tw.com.nornenix.android.dao.category.MemberData MemberData) {
        // Moves the change subscription in local slot 0 from the previous object to this one, so
        // later field notifications arrive in onFieldChange. This must happen before the field and
        // flags change.
        updateRegistration(0, MemberData);
        this.mMemberData = MemberData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.memberData);
        super.requestRebind();
    }
    @Override
    public void setLoginType(@Nullable java.lang.Integer LoginType) {
        // The login type is not observed; replacing it is the only way to change the visible row.
        this.mLoginType = LoginType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMemberData((tw.com.nornenix.android.dao.category.MemberData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberData(tw.com.nornenix.android.dao.category.MemberData MemberData, int fieldId) {
        // 0x4L marks strGender, 0x8L strAge, 0x10L strArea
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.strGender) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.strAge) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.strArea) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids, such as an email change, return false. The four edit fields are
        // refreshed only by flags 0x1 or 0x20.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means that a setter running during this
        // pass sets fresh bits for the next rebind instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberDataStrArea = null;
        tw.com.nornenix.android.dao.category.MemberData memberData = mMemberData;
        java.lang.String memberDataFsEmail = null;
        java.lang.String memberDataStrAge = null;
        java.lang.String memberDataStrGender = null;
        java.lang.String memberDataFsLastname = null;
        java.lang.String memberDataFsTel = null;
        java.lang.Integer loginType = mLoginType;
        java.lang.String memberDataFsFirstname = null;
        int loginType0 = 0;
        boolean loginTypeInt0 = false;
        boolean loginTypeInt1 = false;
        int loginTypeInt0ViewVISIBLEViewGONE = 0;
        int loginTypeInt1ViewVISIBLEViewGONE = 0;

        // 0x3d joins every bit that involves MemberData. Example: a strAge notification gives
        // dirtyFlags 0x8. That passes here and at 0x29, fails 0x31, 0x21 and 0x25, and so only
        // tvAge is rewritten.
        if ((dirtyFlags & 0x3dL) != 0) {



                    // read memberData.strArea
                    memberDataStrArea = ((dirtyFlags & 0x31L) != 0) ? ((memberData != null) ? memberData.getStrArea() : null) : null;
            // Email, names and phone have no property bits of their own, so only a new object
            // (0x1) or full invalidation (0x20) re-reads them.
            if ((dirtyFlags & 0x21L) != 0) {

                        // read memberData.fsEmail
                        memberDataFsEmail = ((memberData != null) ? memberData.getFsEmail() : null);
                    // read memberData.fsLastname
                    memberDataFsLastname = ((memberData != null) ? memberData.getFsLastname() : null);
                    // read memberData.fsTel
                    memberDataFsTel = ((memberData != null) ? memberData.getFsTel() : null);
                    // read memberData.fsFirstname
                    memberDataFsFirstname = ((memberData != null) ? memberData.getFsFirstname() : null);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                        // read memberData.strAge
                        memberDataStrAge = ((memberData != null) ? memberData.getStrAge() : null);
            }
            if ((dirtyFlags & 0x25L) != 0) {

                        // read memberData.strGender
                        memberDataStrGender = ((memberData != null) ? memberData.getStrGender() : null);
            }
        }

        // Example: a null login type unboxes to 0, which shows mboundView7 and hides mboundView8.
        // A value of 1 does the reverse, and any other value, such as 2, hides both.
        if ((dirtyFlags & 0x22L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginType)
                    loginType0 = androidx.databinding.ViewDataBinding.safeUnbox(loginType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginType) == 0
                    loginTypeInt0 = (loginType0) == (0);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginType) == 1
                    loginTypeInt1 = (loginType0) == (1);
                if((dirtyFlags & 0x22L) != 0) {
                    if(loginTypeInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(loginTypeInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(loginType) == 0 ? View.VISIBLE : View.GONE
            loginTypeInt0ViewVISIBLEViewGONE = ((loginTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(loginType) == 1 ? View.VISIBLE : View.GONE
            loginTypeInt1ViewVISIBLEViewGONE = ((loginTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies the visibility worked out above; both rows are set together because both depend
        // only on bit 0x2 or 0x20.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView7.setVisibility(loginTypeInt0ViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(loginTypeInt1ViewVISIBLEViewGONE);
        }
        // A null value or a missing MemberData sets these fields to empty, through the same 0x21
        // mask used when reading them.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, memberDataFsEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, memberDataFsFirstname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, memberDataFsLastname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTel, memberDataFsTel);
        }
        // Watchers are attached only when the full-invalidation bit is set, which the
        // constructor's invalidateAll guarantees for the first pass. Later partial rebinds keep
        // the existing watchers.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAge, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAgeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvArea, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAreaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSex, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSexandroidTextAttrChanged);
        }
        // The tvAge watcher was attached just above in a full pass, so a new age set here also
        // goes through tvAgeandroidTextAttrChanged back into MemberData.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, memberDataStrAge);
        }
        // Refreshed for a new object, full invalidation or a strArea notification (0x10).
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, memberDataStrArea);
        }
        // Refreshed for a new object, full invalidation or a strGender notification (0x4).
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, memberDataStrGender);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

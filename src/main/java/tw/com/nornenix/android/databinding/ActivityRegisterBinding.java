/*
 * Exposes the register layout's views as public final fields and provides the static ways to
 * create the binding or attach it to an existing view. Both inflate pairs end in inflateInternal,
 * and the bind pair ends in the library's bind; each uses R.layout.activity_register. The
 * implementation built there hands each resolved view to the protected constructor. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(), and the ones that take
 * an Object component are deprecated.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;

/**
 * Binding for R.layout.activity_register: photo, e-mail, password and name fields.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * Every view field is non-null and fixed once the constructor returns. Each name matches a
     * view id in the layout, such as etEmail for et_email.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etFirstName;
    @NonNull
    public final android.widget.EditText etLastName;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPasswordConfirm;
    @NonNull
    public final android.widget.FrameLayout flMember;
    @NonNull
    public final tw.com.nornenix.android.custom.CircleView2 ivMember;
    @NonNull
    public final android.widget.LinearLayout llEditPhoto;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Stores the resolved views and the count of observed objects and does nothing else. The
     * parameter order must match the casts in ActivityRegisterBindingImpl, because that is how
     * each view reaches its field.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.EditText etEmail
        , android.widget.EditText etFirstName
        , android.widget.EditText etLastName
        , android.widget.EditText etPassword
        , android.widget.EditText etPasswordConfirm
        , android.widget.FrameLayout flMember
        , tw.com.nornenix.android.custom.CircleView2 ivMember
        , android.widget.LinearLayout llEditPhoto
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.flMember = flMember;
        this.ivMember = ivMember;
        this.llEditPhoto = llEditPhoto;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new layout is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a layout inflated from R.layout.activity_register.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}

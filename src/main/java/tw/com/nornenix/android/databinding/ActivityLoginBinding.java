/*
 * Gives typed access to the login layout's views: the app bar, toolbar, icon and progress bar, the
 * email and password fields, and both buttons. It creates instances by inflating activity_login or
 * by binding a view that already exists. The shorter inflate methods and the one-argument bind
 * fall through to the deprecated forms with the default component, and those forms reach
 * ViewDataBinding with the layout id. Instances come from these factories, because the constructor
 * is protected.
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
 * Binding for R.layout.activity_login: e-mail login form and the Facebook button.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    /**
     * The field holds the view itself, so the current input is read from it with getText().
     */
    @NonNull
    public final android.widget.EditText email;
    @NonNull
    public final android.widget.Button fbbtn;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.Button loginbtn;
    @NonNull
    public final android.widget.EditText password;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The view parameters arrive in the same order as the fields, alphabetical by id, and a
     * subclass must pass them in this order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.EditText email
        , android.widget.Button fbbtn
        , android.widget.ImageView icon
        , android.widget.Button loginbtn
        , android.widget.EditText password
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.email = email;
        this.fbbtn = fbbtn;
        this.icon = icon;
        this.loginbtn = loginbtn;
        this.password = password;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the view stays out of root, but it still takes root's layout
        // parameters.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the layout's root gets no parent layout parameters.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_login instead of inflating a new one.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}

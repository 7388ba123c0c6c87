/*
 * Exposes the system settings layout's views and one bindable SettingManager variable, along with
 * static factories that create or attach the binding. Callers supply the manager through
 * setManager, which is implemented in ActivitySystemBindingImpl. There it is stored in mManager
 * and a rebind is scheduled; getManager reads that field back. All inflation and binding resolve
 * to R.layout.activity_system, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;

/**
 * Binding for R.layout.activity_system: the notification and chat switches of SettingManager.
 */
public abstract class ActivitySystemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchNotification;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Holds the last manager passed to setManager and is null until then. The implementation shows
     * both switches unchecked while it is null.
     */
    @Bindable
    protected tw.com.nornenix.android.ui.manager.SettingManager mManager;

    protected ActivitySystemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.appcompat.widget.SwitchCompat switchNotification
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.switchNotification = switchNotification;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the manager, registers it for change events and requests a rebind,
     * so the switches come to reflect its values.
     */
    public abstract void setManager(@Nullable tw.com.nornenix.android.ui.manager.SettingManager Manager);

    @Nullable
    public tw.com.nornenix.android.ui.manager.SettingManager getManager() {
        return mManager;
    }

    @NonNull
    public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the layout is added to root. With false, root is used only for
        // layout parameters.
        return ViewDataBinding.<ActivitySystemBinding>inflateInternal(inflater, R.layout.activity_system, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySystemBinding>inflateInternal(inflater, R.layout.activity_system, null, false, component);
    }

    @NonNull
    public static ActivitySystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySystemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a layout inflated from
        // R.layout.activity_system.
        return (ActivitySystemBinding)bind(component, view, R.layout.activity_system);
    }
}

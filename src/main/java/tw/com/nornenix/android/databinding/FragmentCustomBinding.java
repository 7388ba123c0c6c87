/*
 * Defines the typed handle for the fragment_custom layout, exposing its progress bar and one
 * bindable String, mApplicationid. The inflate overloads all reach inflateInternal with
 * R.layout.fragment_custom, while bind attaches to a view that is already inflated. Overloads
 * without a component argument substitute DataBindingUtil's default. setApplicationid is abstract,
 * so pushing a new value to the views is left to the subclass, and getApplicationid reads back
 * whatever was stored last.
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
 * Binding for R.layout.fragment_custom: a text bound to applicationid and the progress bar.
 */
public abstract class FragmentCustomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Stays null until setApplicationid runs, and getApplicationid returns it unchanged.
     */
    @Bindable
    protected String mApplicationid;

    protected FragmentCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setApplicationid(@Nullable String Applicationid);

    @Nullable
    public String getApplicationid() {
        return mApplicationid;
    }

    @NonNull
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root or only takes layout params
        // from it.
        return ViewDataBinding.<FragmentCustomBinding>inflateInternal(inflater, R.layout.fragment_custom, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the caller must add the returned root to a container.
        return ViewDataBinding.<FragmentCustomBinding>inflateInternal(inflater, R.layout.fragment_custom, null, false, component);
    }

    @NonNull
    public static FragmentCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_custom, and the found binding is cast to this
        // type.
        return (FragmentCustomBinding)bind(component, view, R.layout.fragment_custom);
    }
}

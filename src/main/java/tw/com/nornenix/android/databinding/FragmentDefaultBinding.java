/*
 * Declares the typed handle for the fragment_default layout: public fields for its text view and
 * progress bar, a bindable applicationid string, and static factories that inflate the layout or
 * attach to an already inflated view. Each factory without a component argument forwards to its
 * component overload with DataBindingUtil's default component. Those overloads call the
 * ViewDataBinding helpers with R.layout.fragment_default and cast the result to this type. A
 * subclass fills the view fields through this constructor and supplies setApplicationid.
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

public abstract class FragmentDefaultBinding extends ViewDataBinding {
    /**
     * Read by getApplicationid; the subclass's setApplicationid writes it.
     */
    @Bindable
    protected String mApplicationid;

    protected FragmentDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView goTxv
        , android.widget.ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goTxv = goTxv;
        this.progressBar = progressBar;
    }
    public abstract void setApplicationid(@Nullable java.lang.String Applicationid);
    @Nullable
    public java.lang.String getApplicationid() {
        return mApplicationid;
    }

    @NonNull
    public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's parent and attach choice are passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentDefaultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_default, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root stays detached.
        return (FragmentDefaultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_default, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDefaultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to an existing view instead of inflating a new one; the layout id tells the
        // helper which layout the view belongs to.
        return (FragmentDefaultBinding)bind(bindingComponent, view, R.layout.fragment_default);
    }

    @NonNull
    public final android.widget.TextView goTxv;
    @NonNull
    public final android.widget.ProgressBar progressBar;
}

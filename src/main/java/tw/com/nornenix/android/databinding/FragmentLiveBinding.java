/*
 * Declares the typed handle for the fragment_live layout: public fields for a progress bar and a
 * recycler view, a bindable applicationid string, and static inflate and bind factories for
 * R.layout.fragment_live. Factories without a component argument forward to their component
 * overloads with DataBindingUtil's default component. Those overloads call the ViewDataBinding
 * helpers and cast the result to this type. A subclass supplies the two views to this constructor
 * and implements setApplicationid.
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

public abstract class FragmentLiveBinding extends ViewDataBinding {
    /**
     * Returned by getApplicationid and written by the subclass's setApplicationid.
     */
    @Bindable
    protected String mApplicationid;

    /**
     * The progress bar comes first here, so the subclass must pass its bindings slots in this
     * parameter order, not in slot order.
     */
    protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
    }
    public abstract void setApplicationid(@Nullable java.lang.String Applicationid);
    @Nullable
    public java.lang.String getApplicationid() {
        return mApplicationid;
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root stays detached.
        return (FragmentLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to an existing fragment_live view instead of inflating a new one.
        return (FragmentLiveBinding)bind(bindingComponent, view, R.layout.fragment_live);
    }

    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
}

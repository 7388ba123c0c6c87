/*
 * Declares the typed handle for the fragment_recyclerview layout: public fields for a progress bar
 * and a recycler view, a bindable string named item, and static inflate and bind factories for
 * R.layout.fragment_recyclerview. Factories without a component argument forward to their
 * component overloads with DataBindingUtil's default component. Those overloads call the
 * ViewDataBinding helpers and cast the result to this type. A subclass supplies the two views to
 * the constructor and implements setItem.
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

public abstract class FragmentRecyclerviewBinding extends ViewDataBinding {
    /**
     * Held for getItem; the subclass's setItem is what writes it.
     */
    @Bindable
    protected String mItem;

    /**
     * The progress bar comes before the recycler view, and a subclass must pass its views in this
     * order.
     */
    protected FragmentRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
    }
    /**
     * Abstract so that a subclass decides whether setting the item marks views for rebinding.
     */
    public abstract void setItem(@Nullable String Item);
    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's parent and attach choice are passed through with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentRecyclerviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recyclerview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root stays detached.
        return (FragmentRecyclerviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recyclerview, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecyclerviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to an existing fragment_recyclerview view instead of inflating a new one.
        return (FragmentRecyclerviewBinding)bind(bindingComponent, view, R.layout.fragment_recyclerview);
    }

    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
}

/*
 * Defines the typed handle for the fragment_vote layout, holding its progress bar, RecyclerView
 * and SwipeRefreshLayout as public final fields set once by the constructor. It declares no
 * bindable variables, so callers use it only to reach the views. The inflate overloads all pass
 * R.layout.fragment_vote to inflateInternal, and bind wraps an existing view. The overloads
 * without a component fall back to DataBindingUtil's default.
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
 * Binding for R.layout.fragment_vote: the vote list under pull-to-refresh.
 */
public abstract class FragmentVoteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefreshlayout;

    /**
     * The parameter order is progressBar, recyclerview, swiperefreshlayout, and the subclass's
     * call must pass each view from its slot in that order.
     */
    protected FragmentVoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefreshlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @NonNull
    public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root. With false, root only supplies layout
        // params.
        return ViewDataBinding.<FragmentVoteBinding>inflateInternal(inflater, R.layout.fragment_vote, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentVoteBinding>inflateInternal(inflater, R.layout.fragment_vote, null, false, component);
    }

    @NonNull
    public static FragmentVoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_vote layout, and the found binding is cast to
        // this type.
        return (FragmentVoteBinding)bind(component, view, R.layout.fragment_vote);
    }
}

/*
 * Defines the typed handle for the fragment_vote_option layout, exposing its progress bar and
 * RecyclerView as public final fields set once by the constructor. It holds no bindable variables,
 * so it serves only to reach the views after inflation. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_vote_option, and bind wraps a view that is already
 * inflated. The overloads without a component use DataBindingUtil's default.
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
 * Binding for R.layout.fragment_vote_option: the list of a vote's options.
 */
public abstract class FragmentVoteOptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;

    /**
     * The subclass must pass progressBar before recyclerview, matching this parameter order.
     */
    protected FragmentVoteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static FragmentVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root. With false, it only borrows root's
        // layout params.
        return ViewDataBinding.<FragmentVoteOptionBinding>inflateInternal(inflater, R.layout.fragment_vote_option, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the caller adds the returned root to a container itself.
        return ViewDataBinding.<FragmentVoteOptionBinding>inflateInternal(inflater, R.layout.fragment_vote_option, null, false, component);
    }

    @NonNull
    public static FragmentVoteOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoteOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be a fragment_vote_option root, and the found binding is cast to this
        // type.
        return (FragmentVoteOptionBinding)bind(component, view, R.layout.fragment_vote_option);
    }
}

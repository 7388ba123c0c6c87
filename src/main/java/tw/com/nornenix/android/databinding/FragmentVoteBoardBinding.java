/*
 * Defines the typed handle for the fragment_vote_board layout. It holds an EditText, a send
 * TextView, a progress bar, a RecyclerView and a SwipeRefreshLayoutBottom as public fields, plus a
 * bindable VoteInfoData in mData. The constructor assigns each view once from the subclass's
 * slots, in the parameter order listed. inflate reaches inflateInternal with
 * R.layout.fragment_vote_board, and bind wraps an existing view. The overloads with no component
 * use DataBindingUtil's default. setData is abstract, and getData returns whatever the subclass
 * stored.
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
 * Binding for R.layout.fragment_vote_board: the message board, refreshed from the bottom, and its
 * input bar.
 */
public abstract class FragmentVoteBoardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etBoard;
    /**
     * Typed as TextView, so callers get TextView methods on this field.
     */
    @NonNull
    public final android.widget.TextView ivSend;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final tw.com.nornenix.android.custom.SwipeRefreshLayoutBottom swiperefreshlayout;
    /**
     * Stays null until setData is called, and getData hands back the same reference.
     */
    @Bindable
    protected tw.com.nornenix.android.dao.category.VoteInfoData mData;

    protected FragmentVoteBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etBoard
        , android.widget.TextView ivSend
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , tw.com.nornenix.android.custom.SwipeRefreshLayoutBottom swiperefreshlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBoard = etBoard;
        this.ivSend = ivSend;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    public abstract void setData(@Nullable tw.com.nornenix.android.dao.category.VoteInfoData Data);

    @Nullable
    public tw.com.nornenix.android.dao.category.VoteInfoData getData() {
        return mData;
    }

    @NonNull
    public static FragmentVoteBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoteBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only lends layout params and the view comes back
        // detached.
        return ViewDataBinding.<FragmentVoteBoardBinding>inflateInternal(inflater, R.layout.fragment_vote_board, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVoteBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoteBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the caller must add the returned root to a container itself.
        return ViewDataBinding.<FragmentVoteBoardBinding>inflateInternal(inflater, R.layout.fragment_vote_board, null, false, component);
    }

    @NonNull
    public static FragmentVoteBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoteBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a fragment_vote_board root, and the found binding is cast to this type.
        return (FragmentVoteBoardBinding)bind(component, view, R.layout.fragment_vote_board);
    }
}

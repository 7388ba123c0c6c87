/*
 * Exposes the vote layout's views, including an ad view and the vote image, as public final
 * fields, together with one bindable VoteInfoData variable and static factories. setData is
 * implemented in ActivityVoteBindingImpl, where it stores the object in mData and schedules the
 * text views to refresh; getData reads it back. Every inflate and bind overload targets
 * R.layout.activity_vote, and the ones without a component use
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
 * Binding for R.layout.activity_vote: a vote's image, title and description, and the go-vote button.
 */
public abstract class ActivityVoteBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.gms.ads.admanager.AdManagerAdView ads;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.RelativeLayout bottomBanner;
    @NonNull
    public final android.widget.ImageView ivVote;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Null until setData runs. While it is null, the implementation shows null title and
     * description text.
     */
    @Bindable
    protected tw.com.nornenix.android.dao.category.VoteInfoData mData;

    /**
     * Stores the resolved views. The parameter order must match the casts in
     * ActivityVoteBindingImpl, where ads comes from slot 6 and appbar from slot 3.
     */
    protected ActivityVoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.admanager.AdManagerAdView ads
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.RelativeLayout bottomBanner
        , android.widget.ImageView ivVote
        , android.widget.LinearLayout llTitle
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ads = ads;
        this.appbar = appbar;
        this.bottomBanner = bottomBanner;
        this.ivVote = ivVote;
        this.llTitle = llTitle;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the data, registers it for change events and requests a rebind.
     */
    public abstract void setData(@Nullable tw.com.nornenix.android.dao.category.VoteInfoData Data);

    @Nullable
    public tw.com.nornenix.android.dao.category.VoteInfoData getData() {
        return mData;
    }

    @NonNull
    public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVoteBinding>inflateInternal(inflater, R.layout.activity_vote, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container.
        return ViewDataBinding.<ActivityVoteBinding>inflateInternal(inflater, R.layout.activity_vote, null, false, component);
    }

    @NonNull
    public static ActivityVoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a layout inflated from R.layout.activity_vote.
        return (ActivityVoteBinding)bind(component, view, R.layout.activity_vote);
    }
}

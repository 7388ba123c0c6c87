/*
 * Exposes the vote detail layout's views as public final fields, together with one bindable
 * VoteInfoData variable. The views include a tab layout over a view pager, an ad view and a title
 * container. Callers set the data through the abstract setData and read it back with getData,
 * which returns mData as last stored. The static inflate and bind overloads all use
 * R.layout.activity_vote_detail; those without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones taking an Object component are deprecated.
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
 * Binding for R.layout.activity_vote_detail: the vote's title over the option and board tabs.
 */
public abstract class ActivityVoteDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.gms.ads.admanager.AdManagerAdView ads;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.RelativeLayout bottomBanner;
    @NonNull
    public final android.widget.FrameLayout flTab;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    /**
     * Stays null until an implementation's setData stores a value, so getData can return null.
     */
    @Bindable
    protected tw.com.nornenix.android.dao.category.VoteInfoData mData;

    /**
     * Only stores the views and the observed-object count. An implementation matches its resolved
     * views to these fields by the order of the nine view parameters, so reordering them means
     * updating that implementation too.
     */
    protected ActivityVoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.admanager.AdManagerAdView ads
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.RelativeLayout bottomBanner
        , android.widget.FrameLayout flTab
        , android.widget.LinearLayout llTitle
        , android.widget.ProgressBar progressBar
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.viewpager.widget.ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ads = ads;
        this.appbar = appbar;
        this.bottomBanner = bottomBanner;
        this.flTab = flTab;
        this.llTitle = llTitle;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    /**
     * getData returns whatever the implementation of this method stores in mData.
     */
    public abstract void setData(@Nullable tw.com.nornenix.android.dao.category.VoteInfoData Data);

    @Nullable
    public tw.com.nornenix.android.dao.category.VoteInfoData getData() {
        return mData;
    }

    @NonNull
    public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.<ActivityVoteDetailBinding>inflateInternal(inflater, R.layout.activity_vote_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ViewDataBinding.<ActivityVoteDetailBinding>inflateInternal(inflater, R.layout.activity_vote_detail, null, false, component);
    }

    @NonNull
    public static ActivityVoteDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a layout inflated from
        // R.layout.activity_vote_detail.
        return (ActivityVoteDetailBinding)bind(component, view, R.layout.activity_vote_detail);
    }
}

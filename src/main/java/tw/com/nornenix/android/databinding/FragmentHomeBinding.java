/*
 * Declares the typed handle for the fragment_home layout. It has thirteen public view fields: an
 * app bar, a collapsing toolbar, a view pager, a recycler view, a progress bar, several text views
 * and layouts, and a plain View. It also holds a bindable HomeData model. Static inflate and bind
 * factories load or attach to R.layout.fragment_home through ViewDataBinding and cast the result
 * to this type, and the shorter overloads pass DataBindingUtil's default component. A subclass
 * casts each view out of its bindings array into this constructor and implements setHomeData.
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
import tw.com.nornenix.android.dao.category.HomeData;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Lets getHomeData return the last model passed to setHomeData, which the subclass also
     * observes for field changes.
     */
    @Bindable
    protected HomeData mHomeData;

    /**
     * Several parameters share a type: three RelativeLayouts (dotlayout, newsView,
     * newslatterLayout) and three TextViews (notifyTitle, tag, title). Only the subclass's
     * argument order ties each field to its view, and a swapped pair would still compile.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , android.widget.LinearLayout dotGroup
        , android.widget.RelativeLayout dotlayout
        , android.widget.RelativeLayout newsView
        , android.widget.RelativeLayout newslatterLayout
        , android.widget.TextView notifyTitle
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , android.widget.TextView tag
        , android.widget.TextView title
        , android.view.View titleBg
        , androidx.viewpager.widget.ViewPager viewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.dotGroup = dotGroup;
        this.dotlayout = dotlayout;
        this.newsView = newsView;
        this.newslatterLayout = newslatterLayout;
        this.notifyTitle = notifyTitle;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.tag = tag;
        this.title = title;
        this.titleBg = titleBg;
        this.viewpager = viewpager;
    }
    /**
     * Abstract so that the subclass can register the model for change events as well as store it.
     */
    public abstract void setHomeData(@Nullable HomeData HomeData);
    @Nullable
    public HomeData getHomeData() {
        return mHomeData;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's parent and attach choice are passed through with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root stays detached.
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to an existing fragment_home view instead of inflating a new one.
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout dotGroup;
    @NonNull
    public final android.widget.RelativeLayout dotlayout;
    @NonNull
    public final android.widget.RelativeLayout newsView;
    @NonNull
    public final android.widget.RelativeLayout newslatterLayout;
    @NonNull
    public final android.widget.TextView notifyTitle;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.TextView tag;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Typed as a plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final android.view.View titleBg;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
}

/*
 * Exposes the home layout's views as final fields, including an AdManagerAdView and the nested
 * binding of the included header. It also holds the version string that the layout displays.
 * setVersion is left to the subclass, which stores mVersion and schedules the rebind; getVersion
 * returns the stored value. The static inflate and bind methods create the concrete binding, and
 * the shorter forms pass the default component.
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
 * Binding for R.layout.activity_home: the tab screen in a drawer whose header is the included
 * nav_header_home (navHeader), with the app version shown in the drawer.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.gms.ads.admanager.AdManagerAdView ads;
    @NonNull
    public final android.widget.RelativeLayout bottomBanner;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView ivHomeImage;
    /**
     * This is the binding of the header included in the drawer; the header's own views and
     * variables are reached through it.
     */
    @NonNull
    public final tw.com.nornenix.android.databinding.NavHeaderHomeBinding navHeader;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout rlHomeImage;
    @NonNull
    public final tw.com.nornenix.android.custom.CustomTabLayout tabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final tw.com.nornenix.android.custom.CustomViewPager viewpager;
    /**
     * Marked Bindable, so notifyPropertyChanged(BR.version) reaches listeners. It is null until
     * setVersion runs.
     */
    @Bindable
    protected String mVersion;

    /**
     * _localFieldCount tells the parent how many observed fields to track. The subclass passes 1,
     * for the included header.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.admanager.AdManagerAdView ads
        , android.widget.RelativeLayout bottomBanner
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.ImageView ivHomeImage
        , tw.com.nornenix.android.databinding.NavHeaderHomeBinding navHeader
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout rlHomeImage
        , tw.com.nornenix.android.custom.CustomTabLayout tabs
        , androidx.appcompat.widget.Toolbar toolbar
        , tw.com.nornenix.android.custom.CustomViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ads = ads;
        this.bottomBanner = bottomBanner;
        this.drawerLayout = drawerLayout;
        this.ivHomeImage = ivHomeImage;
        this.navHeader = navHeader;
        this.progressBar = progressBar;
        this.rlHomeImage = rlHomeImage;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    /**
     * An implementation must store the value and request a rebind, or the drawer text will not
     * change.
     */
    public abstract void setVersion(@Nullable String Version);

    @Nullable
    public String getVersion() {
        return mVersion;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating activity_home also inflates the included header that navHeader binds.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_home instead of creating a new one.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}

/*
 * Declares the player screen's binding type. It holds public final references to the layout's
 * views, which the subclass constructor sets once. It also holds a bindable manager and name,
 * which subclasses expose through abstract setters. Every static inflate and bind method ends in a
 * ViewDataBinding call for R.layout.activity_player. Overloads without a component pass in
 * DataBindingUtil's default one.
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
import tw.com.nornenix.android.ui.manager.PlayerManager;

public abstract class ActivityPlayerBinding extends ViewDataBinding {

    //
    // Getters
    //
    public PlayerManager getManager() { return mManager; }

    public String getName() { return mName; }

    //
    // Setters
    //
    public abstract void setManager(@Nullable PlayerManager manager);

    public abstract void setName(@Nullable String name);

    @Bindable
    protected PlayerManager mManager;
    @Bindable
    protected String mName;

    /**
     * View references from the inflated layout, each assigned once in the constructor from the
     * subclass's bindings array.
     */
    public final com.google.android.gms.ads.admanager.AdManagerAdView ads;
    public final android.widget.RelativeLayout control;
    public final android.widget.ImageView errorStatusImg;
    public final android.widget.FrameLayout flAdUiContainer;
    public final android.widget.EditText input;
    public final android.widget.ImageView ivShowChat;
    public final android.widget.LinearLayout llInput;
    public final android.widget.LinearLayout playerBottom;
    public final android.widget.RelativeLayout playerTop;
    public final androidx.media3.ui.PlayerView playerView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView prolist;
    public final android.widget.ImageView promoteImg;
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    public final android.widget.ImageView send;
    public final android.widget.ImageView system;
    public final android.widget.TextView username;
    public final android.widget.ImageView vote;

    /**
     * _localFieldCount is how many observable values the subclass tracks for change callbacks. The
     * views must arrive in exactly this parameter order, since each one is stored in the field of
     * the same name.
     */
    protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.admanager.AdManagerAdView ads
        , android.widget.RelativeLayout control
        , android.widget.ImageView errorStatusImg
        , android.widget.FrameLayout flAdUiContainer
        , android.widget.EditText input
        , android.widget.ImageView ivShowChat
        , android.widget.LinearLayout llInput
        , android.widget.LinearLayout playerBottom
        , android.widget.RelativeLayout playerTop
        , androidx.media3.ui.PlayerView playerView
        , android.widget.ProgressBar progressBar
        , android.widget.ImageView prolist
        , android.widget.ImageView promoteImg
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , android.widget.ImageView send
        , android.widget.ImageView system
        , android.widget.TextView username
        , android.widget.ImageView vote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ads = ads;
        this.control = control;
        this.errorStatusImg = errorStatusImg;
        this.flAdUiContainer = flAdUiContainer;
        this.input = input;
        this.ivShowChat = ivShowChat;
        this.llInput = llInput;
        this.playerBottom = playerBottom;
        this.playerTop = playerTop;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.prolist = prolist;
        this.promoteImg = promoteImg;
        this.recyclerview = recyclerview;
        this.send = send;
        this.system = system;
        this.username = username;
        this.vote = vote;
    }

    //
    // Methods to inflate views from this layout
    //


    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_player with the default component. attachToRoot decides whether the
        // new view is added to root or only takes its layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated overloads take the component explicitly; the others pass the default.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the view is created detached, with no layout
        // parameters from a parent.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
    }

    //
    // Methods to bind views (created from another layout) to this one
    //
    @NonNull
    public static ActivityPlayerBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call returns the general binding type for activity_player, hence the cast.
        return (ActivityPlayerBinding) bind(component, view, R.layout.activity_player);
    }
}

/*
 * Holds typed references to the views of the activity_player_vertical layout, plus two bindable
 * variables: a name string and a PlayerManager. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which builds the concrete ActivityPlayerVerticalBindingImpl. That
 * subclass hands the located views to the protected constructor and implements the two setters.
 * Only setManager schedules a view update. Callers inflate or bind first, then set the manager,
 * and the next rebind derives the view states from it.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.ui.manager.PlayerManager;

public abstract class ActivityPlayerVerticalBinding extends ViewDataBinding {
  @NonNull
  public final AdManagerAdView ads;

  @NonNull
  public final AdManagerAdView ads300x250;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final LinearLayout bottomRl;

  @NonNull
  public final ImageView errorStatusImg;

  @NonNull
  public final LinearLayout etLl;

  @NonNull
  public final FrameLayout flAdUiContainer;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView prolist;

  @NonNull
  public final ImageView promoteImg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView system;

  @NonNull
  public final ImageView videoOpen;

  @NonNull
  public final ImageView vote;

  /**
   * Stored by setName or by setVariable with BR.name, and read back through getName.
   */
  @Bindable
  protected String mName;

  /**
   * The subclass watches this manager as observed field 0. Its property changes drive the
   * visibility of several views and the videoOpen drawable.
   */
  @Bindable
  protected PlayerManager mManager;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 1, for the manager. The views arrive already located and cast, in exactly this parameter
   * order.
   */
  protected ActivityPlayerVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdManagerAdView ads, AdManagerAdView ads300x250, RelativeLayout bottomBanner,
      LinearLayout bottomRl, ImageView errorStatusImg, LinearLayout etLl,
      FrameLayout flAdUiContainer, EditText input, ImageView ivSend, FrameLayout playerLayout,
      PlayerView playerView, ProgressBar progressBar, ImageView prolist, ImageView promoteImg,
      RecyclerView recyclerview, ImageView system, ImageView videoOpen, ImageView vote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ads = ads;
    this.ads300x250 = ads300x250;
    this.bottomBanner = bottomBanner;
    this.bottomRl = bottomRl;
    this.errorStatusImg = errorStatusImg;
    this.etLl = etLl;
    this.flAdUiContainer = flAdUiContainer;
    this.input = input;
    this.ivSend = ivSend;
    this.playerLayout = playerLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.prolist = prolist;
    this.promoteImg = promoteImg;
    this.recyclerview = recyclerview;
    this.system = system;
    this.videoOpen = videoOpen;
    this.vote = vote;
  }

  /**
   * Abstract, so the subclass decides whether setting the value also schedules a rebind.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Whoever implements this must register the manager for change callbacks, otherwise later
   * property changes would not reach the views.
   */
  public abstract void setManager(@Nullable PlayerManager manager);

  @Nullable
  public PlayerManager getManager() {
    return mManager;
  }

  /**
   * Uses the default DataBindingComponent. root and attachToRoot keep their LayoutInflater
   * meaning, and root may be null.
   */
  @NonNull
  public static ActivityPlayerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller supplies the component, passed as a plain
   * Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerVerticalBinding>inflateInternal(inflater, R.layout.activity_player_vertical, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to the
   * view hierarchy itself.
   */
  @NonNull
  public static ActivityPlayerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerVerticalBinding>inflateInternal(inflater, R.layout.activity_player_vertical, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, using the default component.
   */
  public static ActivityPlayerVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_player_vertical, because the result is cast to this
    // layout's binding type.
    return (ActivityPlayerVerticalBinding)bind(component, view, R.layout.activity_player_vertical);
  }
}

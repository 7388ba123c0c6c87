/*
 * Declares the typed binding for the live channel cell. It holds two bindable variables, a
 * LiveViewHolder and a ChannelItem, exposes nine views of the cell_live layout as public final
 * fields, and leaves both setters to the concrete class. Every static inflate and bind factory
 * targets cell_live. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.ui.viewholder.LiveViewHolder;

public abstract class CellLiveBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected LiveViewHolder mViewholder;
  @Bindable
  protected ChannelItem mItem;

  protected CellLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View line, ImageView logo, ImageView playicon, TextView playtitle,
      RelativeLayout proInfo, RelativeLayout proList, TextView programInfo, TextView programList) {
    // The concrete constructor clears the tags of icon, proInfo and proList right after this
    // returns, so these assignments must come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.line = line;
    this.logo = logo;
    this.playicon = playicon;
    this.playtitle = playtitle;
    this.proInfo = proInfo;
    this.proList = proList;
    this.programInfo = programInfo;
    this.programList = programList;
  }

  /**
   * Carries the ChannelItem of this row as its tag after each bind.
   */
  @NonNull
  public final ImageView icon;
  @NonNull
  public final View line;
  @NonNull
  public final ImageView logo;
  @NonNull
  public final ImageView playicon;
  @NonNull
  public final TextView playtitle;
  /**
   * proInfo and proList both carry the view holder as their tag after each bind.
   */
  @NonNull
  public final RelativeLayout proInfo;
  @NonNull
  public final RelativeLayout proList;
  @NonNull
  public final TextView programInfo;
  @NonNull
  public final TextView programList;

  public abstract void setViewholder(@Nullable LiveViewHolder Viewholder);

  @Nullable
  public LiveViewHolder getViewholder() {
    return mViewholder;
  }
  public abstract void setItem(@Nullable ChannelItem Item);

  @Nullable
  public ChannelItem getItem() {
    return mItem;
  }
  @NonNull
  public static CellLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CellLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<CellLiveBinding>inflateInternal(inflater, tw.com.nornenix.android.R.layout.cell_live, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<CellLiveBinding>inflateInternal(inflater, tw.com.nornenix.android.R.layout.cell_live, null, false, bindingComponent);
  }

  public static CellLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CellLiveBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from cell_live.
    return (CellLiveBinding)bind(bindingComponent, view, tw.com.nornenix.android.R.layout.cell_live);
  }
}

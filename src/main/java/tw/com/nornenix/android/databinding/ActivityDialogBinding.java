/*
 * Abstract data binding for the activity_dialog layout. It exposes icon, llView and title as final
 * view fields and holds one bindable BannerItem. Its static factories inflate or bind the layout
 * through ViewDataBinding; ActivityDialogBindingImpl fills the views and, after setItem, writes
 * the item's title and description into them. Overloads without a component use DataBindingUtil's
 * default; the ones taking a component are deprecated.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.dao.entity.BannerItem;

public abstract class ActivityDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView title;

  /**
   * Holds the banner last passed to setItem. getItem returns that same reference, or null before
   * any call.
   */
  @Bindable
  protected BannerItem mItem;

  /**
   * Only three views become fields. The subclass keeps the scroll view and the description text
   * view private.
   */
  protected ActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout llView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.llView = llView;
    this.title = title;
  }

  /**
   * The subclass stores the item, marks the binding dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable BannerItem Item);

  @Nullable
  public BannerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_dialog through inflateInternal and casts the result to this
    // binding type.
    return ViewDataBinding.<ActivityDialogBinding>inflateInternal(inflater, R.layout.activity_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null root with false, so no parent layout params apply.
    return ViewDataBinding.<ActivityDialogBinding>inflateInternal(inflater, R.layout.activity_dialog, null, false, component);
  }

  public static ActivityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_dialog.
    return (ActivityDialogBinding)bind(component, view, R.layout.activity_dialog);
  }
}

/*
 * Abstract data binding for the activity_dialog_go layout. It exposes icon, llView, title and
 * tvDesc as final view fields and holds one bindable BannerItem. Unlike ActivityDialogBinding it
 * makes the description text view a public field. Its static factories inflate or bind the layout
 * through ViewDataBinding; a subclass supplies setItem. Overloads without a component use
 * DataBindingUtil's default component, and those taking one are deprecated.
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

public abstract class ActivityDialogGoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  /**
   * Holds the banner last given to the subclass's setItem. getItem returns that reference, or null
   * before any call.
   */
  @Bindable
  protected BannerItem mItem;

  /**
   * Each view is assigned once from the array the subclass built. All four are marked NonNull, so
   * every one has to be passed.
   */
  protected ActivityDialogGoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout llView, TextView title, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.llView = llView;
    this.title = title;
    this.tvDesc = tvDesc;
  }

  /**
   * Implemented by the subclass, which decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable BannerItem Item);

  @Nullable
  public BannerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityDialogGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_dialog_go through inflateInternal and casts the result to this
    // binding type.
    return ViewDataBinding.<ActivityDialogGoBinding>inflateInternal(inflater, R.layout.activity_dialog_go, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates a detached tree that takes no parent layout params.
    return ViewDataBinding.<ActivityDialogGoBinding>inflateInternal(inflater, R.layout.activity_dialog_go, null, false, component);
  }

  public static ActivityDialogGoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogGoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_dialog_go; bind looks up the binding
    // for that layout id.
    return (ActivityDialogGoBinding)bind(component, view, R.layout.activity_dialog_go);
  }
}

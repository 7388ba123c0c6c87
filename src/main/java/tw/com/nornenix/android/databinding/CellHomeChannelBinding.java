/*
 * Declares the binding for the cell_home_channel layout, with nine view references as public final
 * fields: two RelativeLayouts, two background views, four ImageViews and a line view. It holds one
 * bindable string, items, written through the abstract setItems and read back by getItems.
 * Instances come from the static inflate methods, which inflate R.layout.cell_home_channel, or
 * from bind on an existing view; the default component is used whenever none is given.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;

public abstract class CellHomeChannelBinding extends ViewDataBinding {
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final ImageView item1;

  @NonNull
  public final ImageView item2;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  /**
   * Holds the last string passed to setItems, and stays null until then.
   */
  @Bindable
  protected String mItems;

  /**
   * Receives the nine views in a fixed parameter order; the subclass must pass its array slots in
   * that same order.
   */
  protected CellHomeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg1, View bg2, ImageView item1, ImageView item2, RelativeLayout layout,
      RelativeLayout layout2, View line, ImageView logo1, ImageView logo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.item1 = item1;
    this.item2 = item2;
    this.layout = layout;
    this.layout2 = layout2;
    this.line = line;
    this.logo1 = logo1;
    this.logo2 = logo2;
  }

  public abstract void setItems(@Nullable String items);

  @Nullable
  public String getItems() {
    return mItems;
  }

  /**
   * Attaches to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static CellHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_home_channel, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal as an Object together with the cell_home_channel
    // layout id.
    return ViewDataBinding.<CellHomeChannelBinding>inflateInternal(inflater, R.layout.cell_home_channel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a container.
   */
  @NonNull
  public static CellHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_home_channel, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellHomeChannelBinding>inflateInternal(inflater, R.layout.cell_home_channel, null, false, component);
  }

  /**
   * The view must come from cell_home_channel for the cast in the two-argument overload to
   * succeed.
   */
  public static CellHomeChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CellHomeChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellHomeChannelBinding)bind(component, view, R.layout.cell_home_channel);
  }
}

/*
 * Declares the binding for the cell_home_channel_test layout. It exposes a RelativeLayout and a
 * RecyclerView named viewpager and holds one bindable string, items. Instances come from the
 * static inflate methods, which inflate R.layout.cell_home_channel_test, or from bind on an
 * existing view; each overload without a component passes DataBindingUtil.getDefaultComponent()
 * on. The abstract setItems is implemented by the subclass, and getItems returns the field it
 * writes.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.nornenix.android.R;

public abstract class CellHomeChannelTestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layout;

  /**
   * The field is typed RecyclerView even though it is named viewpager; callers set its adapter
   * themselves.
   */
  @NonNull
  public final RecyclerView viewpager;

  /**
   * Holds the last string passed to setItems, and stays null until then.
   */
  @Bindable
  protected String mItems;

  /**
   * Stores the two views in the order layout, viewpager; the subclass passes its slots to match.
   */
  protected CellHomeChannelTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layout, RecyclerView viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.viewpager = viewpager;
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
  public static CellHomeChannelTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_home_channel_test, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellHomeChannelTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellHomeChannelTestBinding>inflateInternal(inflater, R.layout.cell_home_channel_test, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a container.
   */
  @NonNull
  public static CellHomeChannelTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_home_channel_test, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellHomeChannelTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellHomeChannelTestBinding>inflateInternal(inflater, R.layout.cell_home_channel_test, null, false, component);
  }

  /**
   * The view must come from cell_home_channel_test for the cast in the two-argument overload to
   * succeed.
   */
  public static CellHomeChannelTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CellHomeChannelTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellHomeChannelTestBinding)bind(component, view, R.layout.cell_home_channel_test);
  }
}

/*
 * Declares the binding for the cell_history_news layout. It exposes the dot view and the title
 * TextView and holds one bindable BannerItem. Instances come from the static inflate methods,
 * which inflate R.layout.cell_history_news, or from bind on an existing view; each overload
 * without a component passes DataBindingUtil.getDefaultComponent() on. The abstract setItem is
 * implemented by the subclass, which also writes mItem for getItem to return.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.dao.entity.BannerItem;

public abstract class CellHistoryNewsBinding extends ViewDataBinding {
  @NonNull
  public final View dot;

  @NonNull
  public final TextView title;

  /**
   * Holds the last BannerItem passed to setItem, and stays null until then; its title is what the
   * title view shows.
   */
  @Bindable
  protected BannerItem mItem;

  /**
   * Stores the views the subclass located; the dot view is kept as a plain View.
   */
  protected CellHistoryNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dot, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
    this.title = title;
  }

  public abstract void setItem(@Nullable BannerItem item);

  @Nullable
  public BannerItem getItem() {
    return mItem;
  }

  /**
   * Attaches to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static CellHistoryNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_history_news, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellHistoryNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellHistoryNewsBinding>inflateInternal(inflater, R.layout.cell_history_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot() into a container.
   */
  @NonNull
  public static CellHistoryNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_history_news, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellHistoryNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellHistoryNewsBinding>inflateInternal(inflater, R.layout.cell_history_news, null, false, component);
  }

  /**
   * The view must come from cell_history_news for the cast in the two-argument overload to
   * succeed.
   */
  public static CellHistoryNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CellHistoryNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellHistoryNewsBinding)bind(component, view, R.layout.cell_history_news);
  }
}

/*
 * Declares the binding for the cell_chat_vertical layout. It holds final references to seven of
 * the layout's views and two bindable variables, a ChatItem and a level-name string. Callers get
 * an instance from a static inflate method, which inflates R.layout.cell_chat_vertical, or from
 * bind on a view that is already inflated. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its sibling. The setters are abstract, so the
 * subclass decides how new values reach the views, while the getters return the protected fields
 * that the subclass writes.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.custom.CircleView;
import tw.com.nornenix.android.dao.entity.ChatItem;

public abstract class CellChatVerticalBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final CircleView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last ChatItem passed to setItem, and stays null until then; getItem and the
   * subclass's refresh both read it.
   */
  @Bindable
  protected ChatItem mItem;

  /**
   * Holds the last level name passed to setLevelName; the subclass reads it to choose the level
   * view's text and visibility.
   */
  @Bindable
  protected String mLevelName;

  /**
   * Takes views the subclass has already located and stores them unchanged; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected CellChatVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView deleteText, CircleView icon, LinearLayout layout,
      ConstraintLayout layoutBackground, TextView tvLevel, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.deleteText = deleteText;
    this.icon = icon;
    this.layout = layout;
    this.layoutBackground = layoutBackground;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable ChatItem item);

  @Nullable
  public ChatItem getItem() {
    return mItem;
  }

  public abstract void setLevelName(@Nullable String levelName);

  @Nullable
  public String getLevelName() {
    return mLevelName;
  }

  /**
   * The inflated tree is attached to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static CellChatVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_chat_vertical, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellChatVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellChatVerticalBinding>inflateInternal(inflater, R.layout.cell_chat_vertical, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static CellChatVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_chat_vertical, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellChatVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellChatVerticalBinding>inflateInternal(inflater, R.layout.cell_chat_vertical, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument overload expects a view
   * from cell_chat_vertical.
   */
  public static CellChatVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CellChatVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellChatVerticalBinding)bind(component, view, R.layout.cell_chat_vertical);
  }
}

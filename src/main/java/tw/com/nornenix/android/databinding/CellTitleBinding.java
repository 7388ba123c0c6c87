/*
 * Declares the typed binding for the title cell. It holds a bindable title string, exposes one
 * view named dot, and leaves setTitle to the concrete class. Static factories inflate or bind the
 * cell_title layout, and the short overloads supply DataBindingUtil's default component.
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

public abstract class CellTitleBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected String mTitle;

  protected CellTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dot) {
    super(_bindingComponent, _root, _localFieldCount);
    // dot is only handed over and exposed; no value is bound to it.
    this.dot = dot;
  }

  @NonNull
  public final View dot;

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
  @NonNull
  public static CellTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CellTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<CellTitleBinding>inflateInternal(inflater, tw.com.nornenix.android.R.layout.cell_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<CellTitleBinding>inflateInternal(inflater, tw.com.nornenix.android.R.layout.cell_title, null, false, bindingComponent);
  }

  public static CellTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CellTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from cell_title.
    return (CellTitleBinding)bind(bindingComponent, view, tw.com.nornenix.android.R.layout.cell_title);
  }
}

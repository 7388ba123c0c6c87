/*
 * Declares the typed binding for the program list cell. It holds the bindable ProgramItem, leaves
 * setItem to the concrete class, and offers static factories that inflate or bind the
 * cell_list_program layout. The overloads without a component supply DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass the layout id on to
 * ViewDataBinding.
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

import tw.com.nornenix.android.dao.entity.ProgramItem;

public abstract class CellListProgramBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ProgramItem mItem;

  protected CellListProgramBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count of observed local fields is passed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ProgramItem Item);

  @Nullable
  public ProgramItem getItem() {
    return mItem;
  }
  @NonNull
  public static CellListProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CellListProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<CellListProgramBinding>inflateInternal(inflater, tw.com.nornenix.android.R.layout.cell_list_program, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellListProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellListProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<CellListProgramBinding>inflateInternal(inflater, tw.com.nornenix.android.R.layout.cell_list_program, null, false, bindingComponent);
  }

  public static CellListProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CellListProgramBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from cell_list_program.
    return (CellListProgramBinding)bind(bindingComponent, view, tw.com.nornenix.android.R.layout.cell_list_program);
  }
}

/*
 * Holds typed references to the eight id-bearing views of activity_programlist and a bindable
 * ProgramItem. Static inflate and bind factories pass the layout id to ViewDataBinding, which
 * creates the concrete subclass. That subclass fills the view fields through the protected
 * constructor and implements setItem.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.dao.entity.ProgramItem;

public abstract class ActivityProgramlistBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView pre;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Set through setItem or setVariable with BR.item, and read back by getItem.
   */
  @Bindable
  protected ProgramItem mItem;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout observes no fields.
   */
  protected ActivityProgramlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView current, TextView next, TextView pre, ProgressBar progressBar,
      RelativeLayout tab, Toolbar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.current = current;
    this.next = next;
    this.pre = pre;
    this.progressBar = progressBar;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * The implementing class decides whether setting the item also schedules a view update.
   */
  public abstract void setItem(@Nullable ProgramItem item);

  @Nullable
  public ProgramItem getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent. root may be null, and attachToRoot keeps its
   * LayoutInflater meaning.
   */
  @NonNull
  public static ActivityProgramlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with a caller-chosen component passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProgramlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProgramlistBinding>inflateInternal(inflater, R.layout.activity_programlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgramlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach; the caller must place the returned root in a
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityProgramlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProgramlistBinding>inflateInternal(inflater, R.layout.activity_programlist, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_programlist.
   */
  public static ActivityProgramlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgramlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's binding belonging to the activity_programlist layout.
    return (ActivityProgramlistBinding)bind(component, view, R.layout.activity_programlist);
  }
}

/*
 * Holds typed references to the logo image and progress bar of the activity_logo layout, plus a
 * bindable url string, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Each factory without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated sibling, which passes the
 * layout id to ViewDataBinding. The url setter is abstract, so a subclass decides what a write
 * triggers, while getUrl reads the protected field directly.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;

public abstract class ActivityLogoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected String mUrl;

  protected ActivityLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.progressBar = progressBar;
  }

  public abstract void setUrl(@Nullable String Url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater uses the root only for layout
    // parameters and leaves the new view unattached.
    return ViewDataBinding.<ActivityLogoBinding>inflateInternal(inflater, R.layout.activity_logo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityLogoBinding>inflateInternal(inflater, R.layout.activity_logo, null, false, component);
  }

  public static ActivityLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from activity_logo, because the result is cast to this type.
    return (ActivityLogoBinding)bind(component, view, R.layout.activity_logo);
  }
}

/*
 * Abstract data binding for the activity_about layout. It exposes each view with an id as a final
 * field, plus one bindable url string. Its static factories inflate a new tree or bind an existing
 * one through ViewDataBinding, and each returns a subclass such as ActivityAboutBindingImpl that
 * locates the views and passes them to the constructor. Overloads without a component argument
 * delegate to DataBindingUtil's default component; those that take one are deprecated.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.nornenix.android.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNielsen;

  @NonNull
  public final TextView website;

  @NonNull
  public final WebView webview;

  /**
   * Written only by the subclass's setUrl, so getUrl returns null before the first call.
   * ActivityAboutBindingImpl stores it without requesting a rebind.
   */
  @Bindable
  protected String mUrl;

  /**
   * Each view is assigned once here from the array the subclass built. The fields are final and
   * marked NonNull, so the subclass has to pass every view.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RelativeLayout bottom, ImageView icon, View line,
      ProgressBar progressBar, Toolbar toolbar, TextView tvNielsen, TextView website,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottom = bottom;
    this.icon = icon;
    this.line = line;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvNielsen = tvNielsen;
    this.website = website;
    this.webview = webview;
  }

  public abstract void setUrl(@Nullable String Url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root. A non-null root still
   * supplies layout params when it is false.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_about and returns its binding, cast to this type.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates a detached tree that takes no layout params from a parent.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_about, using the default component.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_about. bind resolves the binding for that
    // layout id.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}

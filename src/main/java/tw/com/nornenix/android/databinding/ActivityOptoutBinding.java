/*
 * Holds typed references to the opt-out screen's app bar, toolbar, progress bar and WebView, plus
 * a bindable url string, for the activity_optout layout. The url setter is abstract, so a subclass
 * decides whether setting it marks views for a rebind, while getUrl reads the protected field
 * directly. Static inflate and bind methods create or attach the binding. The overloads without a
 * component use DataBindingUtil's default component and forward to deprecated overloads that pass
 * the layout id to ViewDataBinding.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.nornenix.android.R;

public abstract class ActivityOptoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Written only through a subclass's setUrl; null until set. Nothing here loads it into webView.
   */
  @Bindable
  protected String mUrl;

  /**
   * The view arguments are assigned in field order; a subclass must pass its mapped views in this
   * same order.
   */
  protected ActivityOptoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setUrl(@Nullable String Url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ActivityOptoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The public three-argument form is the usual entry point; it hides the component parameter
    // behind the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOptoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root supplies only layout parameters and the inflated
    // view stays unattached.
    return ViewDataBinding.<ActivityOptoutBinding>inflateInternal(inflater, R.layout.activity_optout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOptoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOptoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned hierarchy is unattached.
    return ViewDataBinding.<ActivityOptoutBinding>inflateInternal(inflater, R.layout.activity_optout, null, false, component);
  }

  public static ActivityOptoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOptoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_optout, because the result is cast to this
    // type.
    return (ActivityOptoutBinding)bind(component, view, R.layout.activity_optout);
  }
}

/*
 * Holds typed references to the five id-bearing views of activity_privacy and a bindable url
 * string. Static inflate and bind factories pass the layout id to ViewDataBinding, which returns
 * the concrete subclass. That subclass supplies the views through the protected constructor and
 * implements setUrl.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView appname;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView welcome;

  /**
   * Set through setUrl or setVariable with BR.url, and read back by getUrl.
   */
  @Bindable
  protected String mUrl;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout observes nothing.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appname, TextView content, ImageView icon, ProgressBar progressBar,
      TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appname = appname;
    this.content = content;
    this.icon = icon;
    this.progressBar = progressBar;
    this.welcome = welcome;
  }

  /**
   * The implementing class decides whether storing the url also schedules a rebind.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  /**
   * Uses the default DataBindingComponent. root may be null, and attachToRoot keeps its
   * LayoutInflater meaning.
   */
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view itself.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  /**
   * Expects a view inflated from activity_privacy, using the default component.
   */
  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this view belongs to the activity_privacy layout.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}

/*
 * Gives typed handles to the views of the member screen, including six EditText fields, three
 * TextViews, the app bar, toolbar, scroll view, a CircleView2 and the button and photo rows. It
 * also holds two bindable variables, a MemberData and an Integer login type. The setters are
 * abstract, so the subclass decides how a write is tracked and redrawn, while the getters read the
 * protected fields directly. Static inflate and bind methods create or attach the binding for
 * activity_member. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.custom.CircleView2;
import tw.com.nornenix.android.dao.category.MemberData;

public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final FrameLayout flMember;

  @NonNull
  public final CircleView2 ivMember;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llEditPhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSex;

  /**
   * Set only through the subclass's setMemberData, which also subscribes to the object's change
   * notifications; null until then.
   */
  @Bindable
  protected MemberData mMemberData;

  /**
   * Boxed so it can be null; the subclass reads it with safeUnbox, which turns null into 0.
   */
  @Bindable
  protected Integer mLoginType;

  /**
   * The views arrive in the same order as the fields, so a subclass must pass each slot of its
   * binding array in this parameter order.
   */
  protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView edit, EditText etEmail, EditText etFirstName,
      EditText etLastName, EditText etPassword, EditText etPasswordConfirm, EditText etTel,
      FrameLayout flMember, CircleView2 ivMember, LinearLayout llButton, LinearLayout llEditPhoto,
      ProgressBar progressBar, ScrollView scrollView, Toolbar toolbar, TextView tvAge,
      TextView tvArea, TextView tvSex) {
    // _localFieldCount is the number of observable variables the subclass tracks;
    // ActivityMemberBindingImpl passes 1, for MemberData.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.edit = edit;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etTel = etTel;
    this.flMember = flMember;
    this.ivMember = ivMember;
    this.llButton = llButton;
    this.llEditPhoto = llEditPhoto;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvSex = tvSex;
  }

  /**
   * Abstract so that the subclass can register for field notifications and flag a rebind whenever
   * the object is replaced.
   */
  public abstract void setMemberData(@Nullable MemberData MemberData);

  @Nullable
  public MemberData getMemberData() {
    return mMemberData;
  }

  /**
   * Abstract so the subclass can flag the visibility rows for a rebind; the value itself is not
   * observed.
   */
  public abstract void setLoginType(@Nullable Integer LoginType);

  @Nullable
  public Integer getLoginType() {
    return mLoginType;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain three-argument form uses the default component, so no component type has to be
    // named by callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the new view
    // stays detached.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned hierarchy has no parent.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_member, because the result is cast to this
    // type.
    return (ActivityMemberBinding)bind(component, view, R.layout.activity_member);
  }
}

/*
 * Member login screen offering email and password or Facebook sign-in, plus entries to
 * registration and password reset. Both sign-in paths send a LoginDao request through DoSync, and
 * LoaderResult routes each reply by its type. A LoginData with status 200 stores the profile and
 * starts a MemberDao request, whose MemberData completes the profile, sets the result and finishes
 * the screen. A status of 204 offers sign-up through DisclaimerActivity. mLoginType records which
 * path started the attempt. Facebook results reach the registered callback only through
 * callbackManager in onActivityResult, so initContent must have created it first.
 */
package tw.com.nornenix.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.dao.ForgetPasswordDao;
import tw.com.nornenix.android.dao.LoginDao;
import tw.com.nornenix.android.dao.MemberDao;
import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.category.LoginData;
import tw.com.nornenix.android.dao.category.MemberData;
import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.databinding.ActivityLoginBinding;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.UiUtility;

public class LoginActivity<T> extends BaseActivity<T> implements FacebookCallback<LoginResult> {
    ActivityLoginBinding binding;
    private CallbackManager callbackManager;
    String mTitle;
    /**
     * Set just before each attempt. It is read when a 200 login reply is stored and when a 204
     * reply opens the disclaimer.
     */
    private UserProfile.LoginType mLoginType = UserProfile.LoginType.login  ;
    private ProfileTracker profileTracker;
    String email;
    String password;

    /**
     * Holds the latest instance, assigned in initContent.
     */
    public static Activity sActivity;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mTitle = getIntent().getStringExtra(Configs.Bundle_Title);

        // Integer division runs before the multiply: a width of 1080 gives 1080/60*23 = 414, and a
        // width of 1000 gives 16*23 = 368.
        binding.icon.getLayoutParams().height = getDisplayMetrics().widthPixels/60*23;
        // The Facebook button takes a fixed fraction of the screen width. Both buttons take the
        // same fraction of the screen height.
        binding.fbbtn.getLayoutParams().width = (int)(getDisplayMetrics().widthPixels*.6208);
        binding.fbbtn.getLayoutParams().height = (int)(getDisplayMetrics().heightPixels*.082);
        binding.loginbtn.getLayoutParams().height = (int)(getDisplayMetrics().heightPixels*.082);
    }

    @Override
    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title from the launching bundle is applied again on every resume.
        getToolbar().setTitle(mTitle);
    }

    @Override
    protected void initContent() {
        sActivity = this;
        GaTracker.getInstance().view(this, "member-login");
        callbackManager = CallbackManager.Factory.create();
        // Ties Facebook login results for this callback manager to onSuccess, onCancel and onError
        // below.
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    @Override
    protected void LoaderResult(T result) {
        // BaseData is checked last, so any reply that is also a LoginData or MemberData is handled
        // by those branches first.
        if (result instanceof LoginData) {
            LoginData data = (LoginData) result;
            UserProfile userProfile = new UserProfile(data);
            // Only 200 and 204 are handled. Any other status code ends here with no message.
            switch (userProfile.getStatuscode_ok()) {
                case 200:
                    // The login type is set before storing, so MemberManager keeps which way the
                    // user signed in.
                    userProfile.setType(mLoginType);
                    MemberManager.getInstance().setUserProfile(userProfile);

                    // The second request fetches member details. Its MemberData reply comes back
                    // through the MemberData branch below.
                    baseDao = new MemberDao<>(this);
                    DoSync(baseDao);
                    break;
                case 204:
                    UiUtility.showDialogTwoButton(this, getString(R.string.dialog_title_please_sign_up)
                            , getString(R.string.dialog_content_please_sign_up)
                            , getString(R.string.dialog_positive_please_sign_up)
                            , new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(Configs.Bundle_Title, getString(R.string.disclaimer_title));
                                    // Tells the disclaimer screen whether this sign-up follows a
                                    // Facebook login.
                                    bundle.putBoolean(Configs.Bundle_login_type, mLoginType== UserProfile.LoginType.facebook);
                                    openActivity(DisclaimerActivity.class, bundle);
                                }
                            }
                            , getString(R.string.dialog_negative_please_sign_up)
                            , null
                            , null
                            , null
                    );
                    break;
            }

        } else if (result instanceof MemberData) {
            MemberData data = (MemberData) result;
            MemberManager.getInstance().setNickName(data.getFsLastname(),data.getFsFirstname());
            MemberManager.getInstance().setUserPhoto(data.getFsImage());
            MemberManager.getInstance().setEmail(data.getFsEmail());

            UiUtility.showToastOnUiThread(this, "登入成功");
            // The result code tells the caller that login finished before this screen closes.
            setResult(Configs.finishActivity_resultCode);
            finish();
        } else if (result instanceof BaseData) {
            BaseData data = (BaseData) result;
            // This branch serves the password reset request: 200 means the reset mail was sent,
            // and 204 offers sign-up without the login-type flag.
            switch (data.getStatuscode_ok()) {
                case 200:
                    UiUtility.showDialogOneButton(this,
                            getString(R.string.dialog_title_pw_sended),
                            getString(R.string.dialog_content_pw_send),
                            null,
                            null,
                            null,
                            null);
                    break;
                case 204:
                    UiUtility.showDialogTwoButton(this, getString(R.string.dialog_title_please_sign_up)
                            , getString(R.string.dialog_content_please_sign_up)
                            , getString(R.string.dialog_positive_please_sign_up)
                            , new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(Configs.Bundle_Title, getString(R.string.disclaimer_title));
                                    openActivity(DisclaimerActivity.class, bundle);
                                }
                            }
                            , getString(R.string.dialog_negative_please_sign_up)
                            , null
                            , null
                            , null
                    );
                    break;
            }
        }
    }


    public void goRegister(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(Configs.Bundle_Title, getString(R.string.disclaimer_title));
        openActivity(DisclaimerActivity.class, bundle);
    }

    public void goForget(View v) {
        UiUtility.showDialogEdit(this, getString(R.string.dialog_title_forget_password)
                , null
                , getString(R.string.send)
                , new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // An empty input is ignored by getPassword, so no request is sent.
                        getPassword(input.toString());
                        dialog.dismiss();
                    }
                }
                , getString(R.string.dialog_positive_cancel)
                , null
                , null
                , null
                , "帳號(Email)"
                , null
        );
    }

    private void getPassword(String emailaddress) {
        // Null or empty text skips the request entirely.
        if (!TextUtils.isEmpty(emailaddress)) {
            baseDao = new ForgetPasswordDao<T>(this).setParams(emailaddress);
            DoSync(baseDao);
        }
    }

    public void onLogin(View v) {
        if (v == binding.loginbtn) {
            email = binding.email.getText().toString().trim();
            password = binding.password.getText().toString().trim();
            // Both fields are checked, and if either is empty after trimming, only the hint dialog
            // appears.
            if (email.isEmpty() | password.isEmpty()) {
                UiUtility.showDialogOneButton(this
                        , getString(R.string.dialog_title_hint)
                        , getString(R.string.dialog_content_check_login_field)
                        , null
                        , null
                        , null
                        , null);
            } else {
                mLoginType = UserProfile.LoginType.login;
                baseDao = new LoginDao<>(this).setParams(UserProfile.LoginType.login
                        , email
                        , binding.password.getText().toString());
                DoSync(baseDao);
                // The label marks an email login for analytics. The Facebook branch below sends
                // its own label.
                GaTracker.getInstance().onClickLogin("FTV");
            }
        } else if (v == binding.fbbtn) {
            mLoginType = UserProfile.LoginType.facebook;
            GaTracker.getInstance().onClickLogin("FB");
            LoginManager.getInstance()
                    .logInWithReadPermissions(this, Collections.singletonList("public_profile"));
        }
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        LogUtil.Logi("Lin", "onSuccess");
        // The profile may not be loaded yet right after login. In that case the tracker waits for
        // the first profile change before the server login goes ahead.
        if (Profile.getCurrentProfile() == null) {
            LogUtil.Logi("Lin", "profile = null");
            profileTracker = new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                    // currentProfile is the new profile
                    LogUtil.Logi("Lin", currentProfile.getFirstName());
                    // Tracking stops before continuing, so a later profile change does not start a
                    // second server login.
                    profileTracker.stopTracking();
                    goFbLogin(loginResult);
                }
            };
            // no need to call startTracking() on profileTracker
            // because it is called by its constructor, internally.
        } else {
            LogUtil.Logi("Lin", "profile != null");
            goFbLogin(loginResult);
        }

    }

    @Override
    public void onCancel() {
        // A cancelled Facebook login is only logged, and the user stays on this screen.
        LogUtil.Logi("Lin", "onCancel");
    }

    @Override
    public void onError(FacebookException error) {
        LogUtil.Logi("Lin", "onError");
        error.printStackTrace();
    }


    private void goFbLogin(LoginResult loginResult) {
        AccessToken accessToken = loginResult.getAccessToken();
        // Facebook logins send the user id and access token in the places the email login uses for
        // email and password.
        baseDao = new LoginDao<>(this)
                .setParams(UserProfile.LoginType.facebook
                        , accessToken.getUserId()
                        , accessToken.getToken());
        DoSync(baseDao);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the Facebook SDK, which then calls onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // A tracker still waiting for the profile stops with the screen.
        if (profileTracker != null) profileTracker.stopTracking();
        super.onDestroy();
    }


}

/*
 * Screen that shows the disclaimer before sign-up, reading its title and login type from the
 * intent. Agreeing opens the registration form, or for a Facebook login sends the current Facebook
 * profile and token to registration through RegisterDao. LoaderResult handles each loader result
 * by its type. A successful registration stores the profile and starts MemberDao, member data
 * stores name, photo and email and shows success, and an error code decides between retrying on a
 * token change and offering login.
 */
package tw.com.nornenix.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.Profile;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.dao.MemberDao;
import tw.com.nornenix.android.dao.RegisterDao;
import tw.com.nornenix.android.dao.category.MemberData;
import tw.com.nornenix.android.dao.category.RegisterData;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.databinding.ActivityDisclaimerBinding;
import tw.com.nornenix.android.utils.UiUtility;
import tw.com.nornenix.android.utils.Utility;

public class DisclaimerActivity<T> extends BaseActivity<T> {
    ActivityDisclaimerBinding binding;
    String mTitle;
    private AccessTokenTracker tokenTracker;
    /**
     * Read from the intent's login-type extra, false when missing; it chooses which path onAgree
     * takes.
     */
    private boolean isFacebookLogin = false;

    @Override
    protected void initView() {
        // The binding is set here, and getProgressBar and getToolbar read it afterwards.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_disclaimer);
        mTitle = getIntent().getStringExtra(Configs.Bundle_Title);
        isFacebookLogin = getIntent().getBooleanExtra(Configs.Bundle_login_type,false);
    }

    @Override
    protected void initContent() {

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
        // The title is set on each resume and is null if the intent carried none.
        getToolbar().setTitle(mTitle);
    }

    @Override
    protected void LoaderResult(T result) {
        // The two DoSync calls chain: a RegisterData result with status 200 starts MemberDao, and
        // the next branch takes a MemberData result.
        if (result instanceof RegisterData){
            UserProfile userProfile = new UserProfile((RegisterData) result);
            // Any status other than 200 is dropped without a message.
            if (userProfile.getStatuscode_ok() == 200) {
                /* 儲存會員資訊 */
                userProfile.setType(UserProfile.LoginType.facebook);
                MemberManager.getInstance().setUserProfile(userProfile);

                // baseDao is replaced, so the RegisterDao is no longer held here.
                baseDao = new MemberDao(this);
                DoSync(baseDao);
            }
        }else if (result instanceof MemberData){
                    /* 儲存會員資訊 */
            MemberManager.getInstance().setNickName(((MemberData) result).getFsLastname(), ((MemberData) result).getFsFirstname());
            MemberManager.getInstance().setUserPhoto(((MemberData) result).getFsImage());
            MemberManager.getInstance().setEmail(((MemberData) result).getFsEmail());

            UiUtility.showDialogOneButton(this, getString(R.string.dialog_title_sign_up_success), getString(R.string.dialog_content_sign_up_success), getString(R.string.dialog_positive_got_it), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // LoginActivity is closed through its static sActivity only when it is found
                    // in this package; this screen closes either way.
                    if (Utility.isActivityExists(getPackageName(), LoginActivity.class.getName())) {
                        LoginActivity.sActivity.finish();
                    }
                    finish();
                }
            }, null, null);
        }else if (result instanceof ResponseErr){
            // Error codes other than 401 and 409 are ignored.
            int errorCode = ((ResponseErr) result).getStatus_code();

            switch (errorCode){
                case 401:
                    // On 401, registration is retried when the current Facebook token changes. The
                    // tracker stops itself first, so a later change does not register again, and a
                    // tracker of an earlier 401 stops here. A change to no token or no profile
                    // (a logout) registers nothing and the wait goes on.
                    if (tokenTracker != null) tokenTracker.stopTracking();
                    tokenTracker = new AccessTokenTracker() {
                        @Override
                        protected void onCurrentAccessTokenChanged (AccessToken oldAccessToken, AccessToken
                                currentAccessToken){
                            if (currentAccessToken == null || Profile.getCurrentProfile() == null) return;
                            tokenTracker.stopTracking();
                            registerFacebook();
                        }

                    };
                    break;
                case 409:
                    // Only the positive login button has a callback, and it closes this screen.
                    UiUtility.showDialogTwoButton(this, getString(R.string.dialog_title_hint), getString(R.string.dialog_content_already_sign_up), getString(R.string.login), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    }, "", null, null, null);
                    break;
            }

        }
    }

    public void onAgree(View view){
        if (isFacebookLogin){
            // Both profile and token are required, since registerFacebook reads their fields
            // without checking for null.
            if (Profile.getCurrentProfile() != null && AccessToken.getCurrentAccessToken() != null){
                registerFacebook();
            }else{
                // Without them an error dialog is shown, and its button closes the screen.
                UiUtility.showDialogOneButton(this, "", getString(R.string.dialog_content_api_error), "", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                },null,null);
            }
        }else{
            // A sign-up without Facebook goes on to RegisterActivity with the register title, and
            // the disclaimer closes.
            Bundle bundle = new Bundle();
            bundle.putString(Configs.Bundle_Title, getString(R.string.register_title));
            openActivity(RegisterActivity.class,bundle);
            finish();
        }
    }

    public void onCancel(View view){
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops a tracker still waiting after a 401, so that it cannot register once the screen is
        // gone.
        if (tokenTracker != null) tokenTracker.stopTracking();
        super.onDestroy();
    }

    private void registerFacebook(){
        Profile profile = Profile.getCurrentProfile();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // The parameters are passed in the order id, token, first name, last name.
        baseDao = new RegisterDao(this).setParams(RegisterDao.ApiType.facebook, new String[]{profile.getId(), accessToken.getToken(), profile.getFirstName(), profile.getLastName()});
        // The registration is counted in analytics under FB before the request starts.
        GaTracker.getInstance().onClickRegister("FB");
        DoSync(baseDao);
    }
}

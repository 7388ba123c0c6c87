// Stand-in for the Facebook login SDK (not served): a sign-in service, not rebuilt. A login
// answers with the identity set in the system properties facebook.user_id, facebook.token,
// facebook.first_name and facebook.last_name; with no user id set, the login is cancelled.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String userId = System.getProperty("facebook.user_id");
            if (TextUtils.isEmpty(userId)) {
                if (callback != null) callback.onCancel();
                return;
            }
            AccessToken token = new AccessToken(System.getProperty("facebook.token", ""), userId);
            AccessToken.setCurrentAccessToken(token);
            Profile.setCurrentProfile(new Profile(userId, System.getProperty("facebook.first_name", ""),
                    System.getProperty("facebook.last_name", "")));
            if (callback != null) callback.onSuccess(new LoginResult(token));
        });
    }
}

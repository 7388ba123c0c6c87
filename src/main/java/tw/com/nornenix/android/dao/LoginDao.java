/*
 * POSTs the body that setParams builds. execute parses the answer into LoginData. A bodiless
 * answer such as 204 gives an empty LoginData that carries the status code.
 */
package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.LoginData;
import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.Jsonserialize;

/**
 * POST user/login: email and password, or Facebook user id and token. 204 means no such member.
 */
public class LoginDao<T> extends BaseDao {

    public LoginDao(Context context) {
        super(context, LoginData.class);
        method = CustomHttpURLConnection.Method.POST;
        url = api("user/login");
    }

    public LoginDao<T> setParams(UserProfile.LoginType type, String account, String password) {
        // The login type is sent as its enum constant's name.
        body = Jsonserialize.Json("type", "account", "password", type.name(), account, password);
        return this;
    }
}

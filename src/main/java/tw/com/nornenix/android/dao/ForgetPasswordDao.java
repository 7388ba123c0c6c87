package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.Jsonserialize;

/**
 * POST user/forgetpassword: 200 when the password mail was sent, 204 when the email is no member's.
 */
public class ForgetPasswordDao<T> extends BaseDao {

    public ForgetPasswordDao(Context context) {
        super(context, BaseData.class);
        method = CustomHttpURLConnection.Method.POST;
        url = api("user/forgetpassword");
    }

    public ForgetPasswordDao<T> setParams(String email) {
        body = Jsonserialize.Json("fsEmail", email);
        return this;
    }
}

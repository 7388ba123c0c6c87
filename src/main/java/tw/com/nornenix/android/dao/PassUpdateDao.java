/*
 * PUTs the JSON body from setParams, which must run before execute. A 2xx answer gives a BaseData
 * carrying the status code, and an empty body gives an empty BaseData.
 */
package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.Jsonserialize;

/**
 * PUT user/password: the member's new password.
 */
public class PassUpdateDao<T> extends BaseDao {

    public PassUpdateDao(Context context) {
        super(context, BaseData.class);
        method = CustomHttpURLConnection.Method.PUT;
        url = api("user/password");
    }

    public PassUpdateDao<T> setParams(String password) {
        body = Jsonserialize.Json("password", password);
        return this;
    }
}

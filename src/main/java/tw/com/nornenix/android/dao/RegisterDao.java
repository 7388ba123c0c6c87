package tw.com.nornenix.android.dao;

import android.content.Context;

import tw.com.nornenix.android.dao.category.RegisterData;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.Jsonserialize;

/**
 * POST user/register. login: email, password, first and last name, with the photo uploaded;
 * facebook: Facebook user id and token, first and last name. 409 means the member exists.
 */
public class RegisterDao<T> extends BaseDao {

    public enum ApiType {
        login, facebook
    }

    private String[] values;

    public RegisterDao(Context context) {
        super(context, RegisterData.class);
        url = api("user/register");
    }

    public RegisterDao<T> setParams(ApiType type, String... values) {
        this.values = values;
        if (type == ApiType.login) {
            return setFilePath("");
        }
        method = CustomHttpURLConnection.Method.POST;
        body = Jsonserialize.Json("type", "fbId", "fbToken", "fsFirstname", "fsLastname",
                type.name(), values[0], values[1], values[2], values[3]);
        return this;
    }

    public RegisterDao<T> setFilePath(String filePath) {
        method = CustomHttpURLConnection.Method.POST_FILE;
        body = Jsonserialize.Json("type", "fsEmail", "password", "fsFirstname", "fsLastname", "FilePath",
                ApiType.login.name(), values[0], values[1], values[2], values[3], filePath);
        return this;
    }
}

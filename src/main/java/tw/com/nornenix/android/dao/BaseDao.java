package tw.com.nornenix.android.dao;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;

import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.category.LoginData;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.HttpUtils;
import tw.com.nornenix.android.https.Jsonserialize;
import tw.com.nornenix.android.https.NetWorkHelper;
import tw.com.nornenix.android.utils.LogUtil;

/**
 * One request of a screen, run by CustomLoader with MemberManager's Authorization. A 2xx answer
 * gives the model (an empty one when there is no body, e.g. 204), a BaseData carrying the status;
 * a 4xx/5xx answer gives ResponseErr(status), no connection ResponseErr(-999) and any other
 * failure ResponseErr(-998).
 */
public abstract class BaseDao implements Serializable {

    protected static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    protected transient Context context;
    protected String url;
    protected String body;
    protected CustomHttpURLConnection.Method method = CustomHttpURLConnection.Method.GET;
    private final Class<?> model;
    private JavaType type;

    protected BaseDao(Context context, Class<?> model) {
        this.context = context;
        this.model = model;
        type = mapper.constructType(model);
    }

    /**
     * The answer is a LinkedList of item; a bodiless answer still gives an empty model.
     */
    protected void setListOf(Class<?> item) {
        type = mapper.getTypeFactory().constructCollectionType(LinkedList.class, item);
    }

    protected static String api(String path) {
        return ApiConfig.getInstance().getDomain() + path;
    }

    protected static String chat(String path) {
        return ApiConfig.getInstance().getChatDomain() + path;
    }

    public Object execute() {
        try {
            if (!NetWorkHelper.checkNetworkConnected(context)) {
                return new ResponseErr(-999);
            }
            String result = HttpUtils.getRequestContent(MemberManager.getInstance().getAuthorization(), url, body, method);
            int code = CustomHttpURLConnection.getStatusCode();
            if (code == 401 && refreshToken()) {
                result = HttpUtils.getRequestContent(MemberManager.getInstance().getAuthorization(), url, body, method);
                code = CustomHttpURLConnection.getStatusCode();
            }
            if (code < 200 || code > 299) {
                return new ResponseErr(code);
            }
            Object data = result.isEmpty() ? model.getDeclaredConstructor().newInstance() : parse(result);
            if (data instanceof BaseData) {
                ((BaseData) data).setStatuscode_ok(code);
            }
            return data;
        } catch (Exception e) {
            LogUtil.Loge(getClass().getSimpleName(), url, e);
            return new ResponseErr(-998);
        }
    }

    protected Object parse(String result) throws IOException {
        return mapper.readValue(result, type);
    }

    /**
     * For a member whose access token was refused: trades the refresh token for new tokens and
     * keeps them with MemberManager.updateToken. False for a guest or a refused refresh.
     */
    private boolean refreshToken() throws IOException {
        MemberManager manager = MemberManager.getInstance();
        if (!manager.isLogin()) {
            return false;
        }
        String result = HttpUtils.getRequestContent(ApiConfig.getInstance().getBasicToken(), api("user/refresh"),
                Jsonserialize.Json("refresh_token", manager.getUserProfile().getRefresh_token()),
                CustomHttpURLConnection.Method.POST);
        return CustomHttpURLConnection.getStatusCode() == 200
                && manager.updateToken(new UserProfile(mapper.readValue(result, LoginData.class)));
    }
}

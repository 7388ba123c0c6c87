/*
 * Static helpers that send a request through the CustomHttpURLConnection call matching its method,
 * and that ask NetWorkHelper about the device's mobile data, Wi-Fi and roaming state.
 * getRequestContent returns whatever text the chosen call returns, or the empty string for a
 * method no case handles. The mobile data and Wi-Fi checks turn any exception into a logged false.
 */
package tw.com.nornenix.android.https;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.nornenix.android.utils.LogUtil;

public class HttpUtils {

    public static String getRequestContent(String call, String urlParam, String BodyStr, CustomHttpURLConnection.Method method) {
        String mResult = "";
        switch (method) {
            case GET:
            // DELETE falls through to the GET call, and both pass their method value on; BodyStr
            // is not used for either.
            case DELETE:
                mResult = CustomHttpURLConnection.GetFromWebByHttpURLConnection(call, urlParam, method);
                break;
            case GET_TEXT:
                mResult = CustomHttpURLConnection.GetTxtFromWebByHttpURLConnection(call, urlParam, method);
                break;
            case GET_URL:
                mResult = CustomHttpURLConnection.GetURLFromWebByHttpURLConnection(call, urlParam, method);
                break;
            case POST:
                mResult = CustomHttpURLConnection.PostFromWebByHttpURLConnection(call, urlParam, BodyStr, method);
                break;
            case POST_UID2:
                // POST_UID2 takes the Https variant of the POST call, while POST and POST_FILE
                // take the HttpURLConnection one.
                mResult = CustomHttpURLConnection.PostFromWebByHttpsURLConnection(call, urlParam, BodyStr, method);
                break;
            case POST_FILE:
                // The file to upload is named by the "FilePath" field of the body
                String filePath = "";
                // If BodyStr is not valid JSON or has no FilePath field, the exception is printed
                // and the upload goes on with an empty path.
                try {
                    JSONObject body = new JSONObject(BodyStr);
                    filePath = body.getString("FilePath");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                mResult = CustomHttpURLConnection.PostFromWebByHttpURLConnection(call, urlParam, BodyStr, method, filePath);
                break;
            case PUT:
                mResult = CustomHttpURLConnection.PutFromWebByHttpURLConnection(call, urlParam, BodyStr);
                break;
        }

        return mResult;
    }

    public static boolean isMobileDataEnable(Context context) {
        try {
            return NetWorkHelper.isMobileDataEnable(context);
        } catch (Exception e) {
            LogUtil.Loge("httpUtils.isMobileDataEnable()", e.getMessage());
            e.printStackTrace();
        }

        // Reached only when NetWorkHelper threw, so a failed check reads as disabled.
        return false;
    }

    public static boolean isWifiDataEnable(Context context) {
        try {
            return NetWorkHelper.isWifiDataEnable(context);
        } catch (Exception e) {
            LogUtil.Loge("httpUtils.isWifiDataEnable()", e.getMessage());
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isNetworkRoaming(Context context) {
        // Unlike the two checks above, any exception here is not caught and reaches the caller.
        return NetWorkHelper.isNetworkRoaming(context);
    }

}

package tw.com.nornenix.android.basic;

import android.content.Context;

import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.https.HttpUtils;

/**
 * Runs one request outside a Loader. fileType and cacheName name a cached copy of the answer; the
 * only caller (UpdatePushTask) asks for none, so the request always goes to the server.
 */
public class RequestCacheUtil {

    public static String getRequestContent(Context context, String authorization, String url, String body,
                                           String fileType, String cacheName, boolean useCache,
                                           CustomHttpURLConnection.Method method) {
        return HttpUtils.getRequestContent(authorization, url, body, method);
    }
}

/*
 * Builds an AppSdk from a JSON config that holds only an appid, keeps the instance in a field, and
 * returns it.
 */
package tw.com.nornenix.android.dcr;

import android.content.Context;
import android.util.Log;

import com.torvetia.app.sdk.AppSdk;
import com.torvetia.app.sdk.IAppNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class NielsenInit {

    private AppSdk mAppSdk = null;

    public AppSdk initAppSdk(Context mContext, IAppNotifier mAppNotify) {

        try {
            JSONObject appInfo = new JSONObject().put("appid",
                    "NIELSEN_APP_ID_PLACEHOLDER");

            mAppSdk = new AppSdk(mContext, appInfo, mAppNotify);

        } catch (JSONException e) {
            Log.e("Nielsen", "Couldn’t prepare JSONObject for appSdkConfig", e);
        }
        // If building the JSON fails, the error is logged and the field's earlier value is
        // returned, which is null on a first call.
        return mAppSdk;
    }

}

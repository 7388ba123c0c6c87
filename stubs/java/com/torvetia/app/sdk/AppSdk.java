// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt. It records
// nothing and sends nothing; it only logs what it is given, the opt-out page's choice among it.
// The opt-out page comes from the system property appsdk.optout.url, by default the stand-in
// server's page on this machine.
package com.torvetia.app.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppSdk {

    private static final String TAG = "AppSdk";

    public AppSdk(Context context, JSONObject appInfo, IAppNotifier notifier) {
        Log.d(TAG, "init " + appInfo);
    }

    public void play(JSONObject channelInfo) {
        Log.d(TAG, "play " + channelInfo);
    }

    public void loadMetadata(JSONObject metadata) {
        Log.d(TAG, "loadMetadata " + metadata);
    }

    public void setPlayheadPosition(long position) {
    }

    public void stop() {
        Log.d(TAG, "stop");
    }

    public void close() {
        Log.d(TAG, "close");
    }

    public void userOptOut(String url) {
        Log.d(TAG, "userOptOut " + url);
    }

    public String userOptOutURLString() {
        return System.getProperty("appsdk.optout.url", "http://127.0.0.1:18080/optout");
    }
}

// Stand-in for comScore analytics (not served): an analytics service, not rebuilt.
package com.comscore;

import android.content.Context;
import android.util.Log;

public class Analytics {

    private static final Configuration configuration = new Configuration();

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void start(Context context) {
        Log.d("comScore", "start");
    }
}

// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppHttpClientWorker: its log, to android.util.Log ('D', 'W', 'E').
package com.torvetia.app.sdk;

import android.util.Log;

class Logger2 {

    private static final String TAG = "AppSdk";
    private static final Logger2 instance = new Logger2();

    static Logger2 getInstance() {
        return instance;
    }

    void log(int code, char level, String msg) {
        log(null, code, level, msg, new Object[0]);
    }

    void log(char level, String format, Object... args) {
        log(null, 0, level, format, args);
    }

    void log(Throwable error, int code, char level, String format, Object[] args) {
        String msg = String.format(format, args);
        if (level == 'E') Log.e(TAG, msg, error);
        else if (level == 'W') Log.w(TAG, msg, error);
        else Log.d(TAG, msg, error);
    }
}

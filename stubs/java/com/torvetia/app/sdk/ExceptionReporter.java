// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppHttpClientWorker: reports a caught exception to the log.
package com.torvetia.app.sdk;

import android.util.Log;

class ExceptionReporter {

    static void report(Exception e) {
        Log.w("AppSdk", "request failed", e);
    }
}

// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppHttpClientWorker: reports a caught Error to the log.
package com.torvetia.app.sdk;

import android.util.Log;

class ErrorReporter {

    static void report(Error e) {
        Log.e("AppSdk", "request failed", e);
    }
}

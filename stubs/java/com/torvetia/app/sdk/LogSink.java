// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppRequestHandler: where it logs.
package com.torvetia.app.sdk;

interface LogSink {
    void log(Throwable error, char level, String format, Object[] args);
}

// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppBaseSdkWorker: a session id is valid when it is not empty.
package com.torvetia.app.sdk;

class SessionValidator {

    static boolean isValidSession(String sessionId) {
        return sessionId != null && !sessionId.isEmpty();
    }
}

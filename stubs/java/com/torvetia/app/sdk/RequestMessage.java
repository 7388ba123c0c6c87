// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppRequestHandler: a queued request (type 0 event, 1 timed event,
// 2 failure, 3 response).
package com.torvetia.app.sdk;

class RequestMessage {

    private int type;
    private String url;
    private long timeout;
    private HttpResponse response;
    private Exception exception;

    int getType() {
        return type;
    }

    String getUrl() {
        return url;
    }

    long getTimeout() {
        return timeout;
    }

    HttpResponse getResponse() {
        return response;
    }

    Exception getException() {
        return exception;
    }
}

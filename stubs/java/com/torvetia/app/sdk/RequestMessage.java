// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppRequestHandler: a queued request (type 0 event, 1 timed event,
// 2 failure, 3 response).
package com.torvetia.app.sdk;

class RequestMessage {

    private final int type;
    private final String url;
    private final long timeout;
    private final HttpResponse response;
    private final Exception exception;

    RequestMessage(int type, String url, long timeout, HttpResponse response, Exception exception) {
        this.type = type;
        this.url = url;
        this.timeout = timeout;
        this.response = response;
        this.exception = exception;
    }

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

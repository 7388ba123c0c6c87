// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppHttpClientWorker: a received HTTP response.
package com.torvetia.app.sdk;

import java.util.List;
import java.util.Map;

class HttpResponse {

    final int status;
    final String body;
    final Map<String, List<String>> headers;

    HttpResponse(int status, String body, Map<String, List<String>> headers) {
        this.status = status;
        this.body = body;
        this.headers = headers;
    }
}

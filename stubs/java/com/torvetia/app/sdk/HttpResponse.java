// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppHttpClientWorker: a received HTTP response.
package com.torvetia.app.sdk;

import java.util.List;
import java.util.Map;

class HttpResponse {

    HttpResponse(int status, String body, Map<String, List<String>> headers) {
    }
}

// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppHttpClientWorker: takes a completed response; nothing here waits for one.
package com.torvetia.app.sdk;

class ResponseDispatcher {

    static void dispatch(HttpResponse response) {
    }
}

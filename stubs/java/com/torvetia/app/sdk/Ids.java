// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// An internal called by AppRequestHandler: unique ids for handler threads.
package com.torvetia.app.sdk;

import java.util.concurrent.atomic.AtomicLong;

class Ids {

    private static final AtomicLong next = new AtomicLong();

    static long getUniqueId() {
        return next.incrementAndGet();
    }
}

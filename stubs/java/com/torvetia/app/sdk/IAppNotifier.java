// Stand-in for the measurement SDK (not served): an analytics service, not rebuilt.
// The app's listener for SDK events.
package com.torvetia.app.sdk;

public interface IAppNotifier {
    void onAppSdkEvent(long timestamp, int code, String description);
}

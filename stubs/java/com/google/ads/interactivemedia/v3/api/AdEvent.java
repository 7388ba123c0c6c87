// Stand-in for the Google IMA SDK (an ad service, not rebuilt): AdEvent, its types and listener.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    enum AdEventType {
        AD_PROGRESS, ALL_ADS_COMPLETED, PAUSED, RESUMED, ICON_TAPPED, CLICKED, COMPLETED, SKIPPED, STARTED, LOADED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    AdEventType getType();
}

// Stand-in for the Google IMA SDK (an ad service, not rebuilt): AdsManagerLoadedEvent.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();
}

// Stand-in for the Google IMA SDK (an ad service, not rebuilt): AdsManager (the stand-in loader never makes one).
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void addAdEventListener(AdEvent.AdEventListener listener);

    void removeAdEventListener(AdEvent.AdEventListener listener);

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void removeAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void init(AdsRenderingSettings settings);

    void start();

    void pause();

    void resume();

    void destroy();

    Ad getCurrentAd();
}

// Stand-in for the Google IMA SDK (an ad service, not rebuilt): Ad, the details of one ad.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getDescription();

    double getDuration();

    String getTitle();

    boolean isSkippable();

    String getContentType();

    String getAdId();

    String getAdSystem();

    String getCreativeId();

    String getCreativeAdId();

    String getAdvertiserName();

    String getDealId();

    int getHeight();

    int getWidth();

    boolean isLinear();

    int getVastMediaHeight();

    int getVastMediaWidth();

    int getVastMediaBitrate();

    AdPodInfo getAdPodInfo();
}

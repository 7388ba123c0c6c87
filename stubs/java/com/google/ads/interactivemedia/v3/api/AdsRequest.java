// Stand-in for the Google IMA SDK (an ad service, not rebuilt): AdsRequest.
package com.google.ads.interactivemedia.v3.api;

/**
 * A plain class with a public constructor and simple stored fields here, unlike the IMA SDK, where
 * AdsRequest is an interface obtained from the SDK's factory.
 */
public class AdsRequest {
    private String adTagUrl;
    private String adsResponse;
    private float vastLoadTimeout;

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public String getAdsResponse() {
        return adsResponse;
    }

    public void setAdsResponse(String adsResponse) {
        this.adsResponse = adsResponse;
    }

    public float getVastLoadTimeout() {
        return vastLoadTimeout;
    }

    public void setVastLoadTimeout(float vastLoadTimeout) {
        this.vastLoadTimeout = vastLoadTimeout;
    }
}

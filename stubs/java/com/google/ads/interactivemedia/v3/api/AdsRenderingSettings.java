// Stand-in for the Google IMA SDK (an ad service, not rebuilt): AdsRenderingSettings; the settings are not used.
package com.google.ads.interactivemedia.v3.api;

public class AdsRenderingSettings {
    public void setLoadVideoTimeout(int timeoutMs) {
    }
}

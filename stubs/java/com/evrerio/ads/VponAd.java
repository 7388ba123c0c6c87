// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. The ad interface VponSplashAd implements.
package com.evrerio.ads;

public interface VponAd {
    void loadAd(VponAdRequest request);

    boolean isReady();

    void setAdListener(VponAdListener listener);

    void pause();

    void resume();

    void destroy();
}

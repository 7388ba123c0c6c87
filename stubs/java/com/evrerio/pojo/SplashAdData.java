// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. A splash ad's image and expiry time.
package com.evrerio.pojo;

public class SplashAdData {

    private String imageUrl;
    private long expireTime;

    public String getImageUrl() {
        return imageUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }
}

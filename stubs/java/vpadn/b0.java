// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. A splash ad instance; it never gets an ad.
package vpadn;

import com.evrerio.ads.VponAdListener;

public class b0 implements z {

    public void setAdListener(VponAdListener listener) {
    }
}

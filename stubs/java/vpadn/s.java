// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. The cached splash ad's metadata: there is none.
package vpadn;

import com.evrerio.pojo.SplashAdData;

public class s {

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public SplashAdData c() {
        return null;
    }
}

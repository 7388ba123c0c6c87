// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. Wraps the ad instance for a fetch.
package vpadn;

public class m0 {

    public m0(z ad) {
    }
}

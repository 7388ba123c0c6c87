// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. The splash image cache: it holds nothing.
package vpadn;

public class x {

    public Object b(String imageUrl) {
        return null;
    }
}

// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. The type VponSplashAd casts its ad instance to.
package vpadn;

public interface z {
}

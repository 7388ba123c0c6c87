// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. The ad listener type; no ad event ever comes.
package com.evrerio.ads;

public abstract class VponAdListener {
}

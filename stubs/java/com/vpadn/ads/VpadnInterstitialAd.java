// Stand-in for the Vpon interstitial ad (not served): an ad service, not rebuilt.
package com.vpadn.ads;

public class VpadnInterstitialAd {

    public void destroy() {
    }
}

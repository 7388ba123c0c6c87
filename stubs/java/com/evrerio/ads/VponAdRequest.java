// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. An ad request; its content is handed to the fetch as is.
package com.evrerio.ads;

public class VponAdRequest {

    Object a;
}

// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. Gives the image cache.
package vpadn;

import android.content.Context;

public class r {

    public r(Context context) {
    }

    public x a() {
        return new x();
    }
}

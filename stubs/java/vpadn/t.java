// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. Gives the metadata accessor.
package vpadn;

import android.content.Context;

public class t {

    public t(Context context) {
    }

    public s a() {
        return new s();
    }
}

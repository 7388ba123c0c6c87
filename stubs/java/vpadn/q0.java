// Stand-in for the ad SDK behind com.evrerio.ads.VponSplashAd (not served): an ad service, not
// rebuilt. The splash ad calls, as VponSplashAd makes them; there is no ad server, so a fetch
// fills nothing.
package vpadn;

import android.content.Context;
import android.view.ViewGroup;

import com.evrerio.ads.VponSplashAd;
import com.evrerio.pojo.SplashAdData;

public class q0 {

    public static b0 a(Context context, String adUnitId, ViewGroup root, int endurableSecond) {
        return new b0();
    }

    public static void a(b0 ad, String imageUrl) {
    }

    public static void a(b0 ad, Object request, m0 fetch, SplashAdData data, boolean cacheValid) {
        a1.a("q0", "no ad to fetch");
    }

    public static void a(b0 ad, int endurableSecond) {
    }

    public static void a(b0 ad, VponSplashAd.SplashAdListener listener) {
    }

    public static int a(b0 ad) {
        return 0;
    }
}

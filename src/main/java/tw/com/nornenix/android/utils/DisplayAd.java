/*
 * Loads one Ad Manager interstitial at a time and shows it. prepare drops any held ad and starts
 * an asynchronous load. On success the ad is kept in mInterstitialAd, the optional full-screen
 * callback is attached, and the optional listener hears onAdLoaded; a failure is logged and
 * reported as onAdFailLoad. isLoaded tells whether an ad is waiting, and show displays it and
 * clears the field, so prepare must run again before the next show.
 */
package tw.com.nornenix.android.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/**
 * An Ad Manager interstitial: prepare loads one, show displays it once. The listener and the
 * full-screen callback are optional.
 */
public class DisplayAd {

    private final Context context;
    private final DisplayAdListener listener;
    private final FullScreenContentCallback callback;
    private AdManagerInterstitialAd mInterstitialAd;

    public DisplayAd(Context context) {
        this(context, null, null);
    }

    public DisplayAd(Context context, DisplayAdListener listener, FullScreenContentCallback callback) {
        this.context = context;
        this.listener = listener;
        this.callback = callback;
    }

    public void prepare(String adUnitId) {
        // Cleared first so isLoaded reads false until this load succeeds; a failed load leaves it
        // null.
        mInterstitialAd = null;
        AdManagerInterstitialAd.load(context, adUnitId, new AdManagerAdRequest.Builder().build(), new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The callback is set on each newly loaded ad object, since it belongs to that ad
                // rather than to this class.
                if (callback != null) interstitialAd.setFullScreenContentCallback(callback);
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtil.Logi("DisplayAd", "onAdFailedToLoad: " + loadAdError);
                if (listener != null) listener.onAdFailLoad();
            }
        });
    }

    public boolean isLoaded() {
        return mInterstitialAd != null;
    }

    /** An interstitial shows once; prepare loads the next. */
    public void show(Activity activity) {
        // Call only when isLoaded is true, because the field is null otherwise.
        mInterstitialAd.show(activity);
        mInterstitialAd = null;
    }

    public interface DisplayAdListener {
        void onAdLoaded();

        void onAdFailLoad();
    }
}

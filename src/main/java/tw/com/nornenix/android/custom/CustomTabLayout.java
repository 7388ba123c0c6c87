package tw.com.nornenix.android.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.tabs.TabLayout;

/**
 * The home tabs: choosing another tab loads a new ad into the banner, once the banner is on
 * screen (its sizes are set by then).
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdview(AdManagerAdView adview) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (adview.isShown()) {
                    adview.loadAd(new AdManagerAdRequest.Builder().build());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }
}

package tw.com.nornenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import tw.com.nornenix.android.AppHost;
import tw.com.nornenix.android.R;

public class LaunchTest extends AppHost {

    @Test
    public void firstRunAgreesToPrivacyAndOpensHome() {
        Robolectric.buildActivity(LogoActivity.class).setup();
        PrivacyActivity privacy = next(PrivacyActivity.class);
        privacy.findViewById(R.id.agree).performClick();
        HomeActivity home = next(HomeActivity.class);
        assertTrue(home.getSupportFragmentManager().getFragments().size() > 0);
    }
}

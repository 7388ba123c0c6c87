/*
 * Drives the launch screen (LogoActivity) through its branches under Robolectric and checks where
 * each run ends: the privacy screen, Home, a web page or an upgrade dialog. Each test first sets
 * up state: the stored agreement, the installed version code, a saved profile, schedule rows, or
 * the server's token or config. It then calls logo and follows the started activities with next.
 * The helpers launch, next, started, dialog and waitFor and the server field are inherited from
 * AppHost. Setup has to come before logo, because the launch reads that state as it runs.
 */
package tw.com.nornenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedList;

import tw.com.nornenix.android.AppHost;
import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.dao.LoginDao;
import tw.com.nornenix.android.dao.category.LoginData;
import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.dao.entity.ProgramItem;
import tw.com.nornenix.android.db.biz.ProgramDB;

public class LaunchTest extends AppHost {

    /**
     * The Robolectric application; the shadow of its package manager holds the PackageInfo that
     * the version tests change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunAgreesToPrivacyAndOpensHome() {
        // With no agreement stored, the launch stops at PrivacyActivity; pressing agree moves on
        // to Home and stores the agreement that the last line checks.
        logo(null);
        next(PrivacyActivity.class).findViewById(R.id.agree).performClick();
        next(HomeActivity.class);
        assertTrue(SharedPreference.getAgreement());
    }

    @Test
    public void versionGateForcesOrOffersTheUpgrade() {
        // The shadow returns the mutable PackageInfo the app reads, so setting versionCode here
        // changes what the next launch sees; the value stays for every later launch in this test.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = 0; // below least_version: forced
        LogoActivity forced = logo(null);
        dialog(app.getString(R.string.dialog_title_force_upgrade)).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue("leave closes the app", forced.isFinishing());

        installed.versionCode = 80; // below final_version: offered
        // Both launches below run with this version code: the first accepts the offer, the second
        // declines it.
        logo(null);
        dialog(app.getString(R.string.dialog_title_new_version)).getActionButton(DialogAction.POSITIVE).performClick();
        // Accepting starts the store page for this very package through a market: URI.
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());
        logo(null);
        dialog(app.getString(R.string.dialog_title_new_version)).getActionButton(DialogAction.NEGATIVE).performClick();
        // Declining lets the launch carry on, and with no agreement stored it reaches the privacy
        // screen.
        next(PrivacyActivity.class);
    }

    @Test
    public void laterRunGoesStraightHomeWithProfileMailAndDevicePush() {
        SharedPreference.setAgreement(true);
        SharedPreference.setMessageToken("fcm-1");
        // Pointing ApiConfig at the test server with the server's token lets the LoginDao call
        // below run synchronously through execute.
        ApiConfig.getInstance().setDomain(server.api.toString());
        ApiConfig.getInstance().setBasicToken(server.basicToken);
        LoginData login = (LoginData) new LoginDao<>(app).setParams(UserProfile.LoginType.login, "demo@example.com", "demo1234").execute();
        UserProfile saved = new UserProfile(login); // kept by an earlier version: photo, no e-mail
        saved.setImageUrl(server.api.resolve("/img/demo.png").toString());
        // The profile is stored before the launch, so the launch finds a member whose e-mail is
        // missing and, as the next assertion shows, fills it in.
        MemberManager.getInstance().setUserProfile(saved);
        logo(null);
        next(HomeActivity.class);
        assertEquals("demo@example.com", MemberManager.getInstance().getUserProfile().getEmail());
        // Registering the device happens after Home opens, so the test polls the server's devices
        // map for this device id before it checks that the stored message token was sent as
        // fsToken.
        waitFor("the device push", () -> server.devices.containsKey(SharedPreference.getDeviceId()));
        assertEquals("fcm-1", server.devices.get(SharedPreference.getDeviceId()).get("fsToken"));
    }

    @Test
    public void staleScheduleIsDownloadedAndAFreshOneKept() {
        SharedPreference.setAgreement(true);
        // The same table the launch fills: on the first launch it is empty, so the server's seven
        // days for live-001 are downloaded.
        ProgramDB db = new ProgramDB(app);
        logo(null);
        next(HomeActivity.class);
        assertEquals("the server's week", 7, db.getDateItem("live-001").size());

        // Keeping only live-001's rows after Clear leaves a table the second launch accepts, so no
        // download follows and live-002 stays absent.
        LinkedList<ProgramItem> one = db.querySQL("live-001");
        db.Clear();
        db.insertAll(one);
        logo(null);
        next(HomeActivity.class);
        assertNull("not downloaded again", db.querySQL("live-002"));
    }

    @Test
    public void refusedSystemConfigSkipsTheScheduleAndGoesOn() {
        // A token the server refuses makes the system-config request fail; the launch then shows
        // no dialog and stores no schedule, yet still reaches the privacy screen.
        server.basicToken = "another";
        logo(null);
        next(PrivacyActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, new ProgramDB(app).getDateItem("live-001").size());
    }

    @Test
    public void notificationLinkIsFollowedAfterLaunch() {
        // The link travels as the "link" extra; an app-scheme program link becomes the program
        // page on the API host with the id as gid, opened once the privacy step is passed.
        logo("ftvonline://program/P001");
        next(PrivacyActivity.class).findViewById(R.id.agree).performClick();
        assertEquals(server.api.resolve("/content/Program/TVprogram.html?gid=P001").toString(),
                next(WebViewActivity.class).getIntent().getStringExtra(Configs.Bundle_key));

        String news = server.api.resolve("/content/News/index.html").toString();
        // The agreement stored above now lets the launch skip privacy, and a plain web link opens
        // as it is, typed other.
        logo(news);
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals(news, web.getIntent().getStringExtra(Configs.Bundle_key));
        assertEquals(WebViewActivity.Type.other, web.getIntent().getSerializableExtra(Configs.Bundle_WebInfo_key));
    }

    @Test
    public void dfpWelcomeWaitsForTheAdThenOpensHome() {
        // With home_msg set to DFP, the launch waits for an ad. The device id appearing marks the
        // end of the launch's steps, yet no activity has started by then. Home opens afterwards
        // with its welcome image hidden.
        server.config.put("home_msg", "DFP");
        SharedPreference.setAgreement(true);
        logo(null);
        waitFor("the launch's last step", () -> SharedPreference.getDeviceId() != null);
        assertNull("Home waits for the ad", started());
        HomeActivity home = next(HomeActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.rl_home_image).getVisibility());
    }

    /**
     * A null link means no extras at all rather than a Bundle holding a null link, so a plain
     * launch carries no "link" key.
     */
    private static LogoActivity logo(String link) {
        Bundle extras = new Bundle();
        extras.putString("link", link);
        return launch(LogoActivity.class, link == null ? null : extras);
    }
}

/*
 * Tests the web tab and WebViewActivity under Robolectric. It checks which URL the tab loads and
 * how the WebViewClient routes app-scheme links, external links, intent: URIs and fb: links. It
 * also checks how the page's JavaScript bridge shares and downloads images after the storage
 * permission request is answered. programTab opens the program tab and returns its WebView once a
 * load has started. answer plays the user's reply to the permission request by sending the result
 * the system would deliver. Each routed link is read back either as the next started intent or as
 * the WebView shadow's last loaded URL.
 */
package tw.com.nornenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

import tw.com.nornenix.android.AppHost;
import tw.com.nornenix.android.R;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.ui.fragment.WebViewFT;

public class WebTabTest extends AppHost {

    @Test
    public void webTabLoadsItsPageAndRoutesLinks() {
        WebView web = programTab(launchHome());
        assertEquals(server.api.resolve("/content/Program/").toString(), shadowOf(web).getLastLoadedUrl());
        assertEquals("no http script in an https page", WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An app-scheme program link opens WebViewActivity with the program page built from the id
        // as gid.
        client.shouldOverrideUrlLoading(web, "ftvonline://program/P201");
        Intent page = started(WebViewActivity.class);
        assertEquals(server.api.resolve("/content/Program/TVprogram.html?gid=P201").toString(), page.getStringExtra(Configs.Bundle_key));
        // A YouTube link leaves the app as an intent carrying the same URL.
        client.shouldOverrideUrlLoading(web, "https://www.youtube.com/watch?v=1");
        assertEquals("https://www.youtube.com/watch?v=1", started().getDataString());
        client.shouldOverrideUrlLoading(web, "intent://scan/#Intent;scheme=zxing;package=com.example.scan;end");
        Intent app = started();
        assertEquals("zxing://scan/", app.getDataString());
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(app.getComponent());
        // An fb: page link is rewritten to the Facebook web page and loads in the same WebView.
        client.shouldOverrideUrlLoading(web, "fb://page/123");
        assertEquals("https://www.facebook.com/123", shadowOf(web).getLastLoadedUrl());
        // A link on the API host loads inside the WebView and starts no activity, as the final
        // assertNull shows.
        client.shouldOverrideUrlLoading(web, server.api.resolve("/content/News/index.html").toString());
        assertEquals(server.api.resolve("/content/News/index.html").toString(), shadowOf(web).getLastLoadedUrl());
        assertNull(started());
    }

    @Test
    public void aPageWithoutItsTypeOpensTheFallbackOfAMissingAppAndLeavesOnBack() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(Configs.Bundle_key, server.api.resolve("/content/News/index.html").toString());
        WebViewActivity<?> page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // With checkActivities on, the shadow refuses an intent no installed activity handles, so
        // the scan app counts as missing and the decoded browser_fallback_url loads instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "intent://scan/#Intent;scheme=zxing;package=com.example.scan;S.browser_fallback_url=https%3A%2F%2Fwww.site.example%2Fscan;end");
        assertEquals("https://www.site.example/scan", shadowOf(web).getLastLoadedUrl());
        // One back press after the fallback load finishes the activity.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageSharesAndDownloadsImagesOnceStorageIsAllowed() {
        // as on a device, the public Download folder lies in external storage (the FileProvider's external-path)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        HomeActivity<?> home = launchHome();
        WebView web = programTab(home);
        String image = server.api.resolve("/img/banner-1.png").toString();
        // The bridge is the object registered under "webview"; the test calls it the way page
        // script would.
        WebViewFT.JavaScriptInterface page = (WebViewFT.JavaScriptInterface) shadowOf(web).getJavascriptInterface("webview");
        // refused: the app offers its settings page
        page.shareImage("photo", image);
        // Refusing opens a dialog whose positive button leads to the app's details settings page.
        answer(home, false);
        MaterialDialog denied = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("權限已被拒絕", denied.getTitleView().getText().toString());
        denied.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());
        // allowed: the image is saved, scanned and offered to share
        page.shareImage("photo", image);
        answer(home, true);
        // Saving and scanning finish after the permission callback, so the test polls for the
        // chooser.
        waitFor("share chooser", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // Exactly one file was scanned, and it is not empty, so the image really was written.
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        assertTrue(new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next()).length() > 0);
        // a download the page starts ends in a notification that opens the image
        shadowOf(web).getDownloadListener().onDownloadStart(image, "", "attachment; filename=banner.png", "image/png", 0);
        // The download ends in a notification and a second scanned path.
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("download notification", () -> shadowOf(notifications).size() == 1);
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("下載完成", shadowOf(done).getContentText().toString());
        assertTrue(shadowOf(done).getContentTitle().toString().startsWith("banner"));
        assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().size());
    }

    /** The user answers the storage permission request the page's download made. */
    private static void answer(HomeActivity<?> home, boolean allow) {
        // The permission request appears as a started REQUEST_PERMISSIONS intent; reading it with
        // started consumes it before the shadow's last request is inspected.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertTrue(asked.requestedPermissions[0].contains("EXTERNAL_STORAGE"));
        if (allow) {
            // Granting in the shadow application first makes the app's later permission checks
            // agree with the allow answer.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        // 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED, one entry for each
        // requested permission.
        java.util.Arrays.fill(results, allow ? 0 : -1);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Delivering the result under the "@android:requestPermissions:" key routes it to the
        // activity's onRequestPermissionsResult. Idling the main looper then runs what that
        // callback posts.
        shadowOf(home).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static WebView programTab(HomeActivity<?> home) {
        // The welcome image is closed first, and tab 3 is the program tab whose fragment holds the
        // WebView.
        home.onCloseHomeImage(null);
        home.binding.tabs.getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView web = home.viewPagerAdapter.getItem(3).getView().findViewById(R.id.webview);
        // Waits until the WebView has been asked to load a page, so callers can read
        // getLastLoadedUrl.
        waitFor("program page", () -> shadowOf(web).getLastLoadedUrl() != null);
        return web;
    }
}

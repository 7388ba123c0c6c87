/*
 * Tests the home screen in Robolectric against the test server inherited from AppHost. They cover
 * the tabs, drawer and home image, the home tab's banner pager, ticker and promo list, and how
 * taps and deep links map to the activities or dialogs they start. They also cover the order in
 * which back closes things, the reuse of a promo row, notification settings and push-token
 * registration, the about and opt-out pages, the choice between store app and store website for
 * rating, and pop-ups from push messages and hub broadcasts. Most tests start with launchHome and
 * read the intent the screen started through the inherited started or next helpers.
 */
package tw.com.nornenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tw.com.nornenix.android.AppHost;
import tw.com.nornenix.android.R;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.dao.entity.BannerItem;
import tw.com.nornenix.android.dao.entity.PromoItem;
import tw.com.nornenix.android.databinding.CellHomePromoBinding;
import tw.com.nornenix.android.fcm.MyFirebaseMessagingService;
import tw.com.nornenix.android.ui.dialog.DialogActivity;
import tw.com.nornenix.android.ui.fragment.WebViewFT;
import tw.com.nornenix.android.ui.manager.SettingManager;
import tw.com.nornenix.android.ui.player.PlayerActivityVertical;
import tw.com.nornenix.android.ui.viewholder.HomePromoViewHolder;

public class HomeTest extends AppHost {

    @Test
    public void homeShowsMenuTabsDrawerAndHomeImage() {
        HomeActivity<?> home = launchHome();
        // Six tabs, with the home tab first and the stars tab last.
        assertEquals(6, home.binding.tabs.getTabCount());
        assertEquals("首頁", home.binding.tabs.getTabAt(0).getText().toString());
        assertEquals("明星", home.binding.tabs.getTabAt(5).getText().toString());
        assertEquals(View.VISIBLE, home.binding.rlHomeImage.getVisibility());
        waitFor("home image", () -> home.binding.ivHomeImage.getDrawable() != null);
        home.binding.ivHomeImage.performClick();
        // The home image opens the vote screen for vote id 1.
        assertEquals(1, started(VoteActivity.class).getIntExtra(Configs.Bundle_Vote_ID, -1));
        // The drawer is opened without animation so its header is at once clickable.
        drawer(home);
        home.binding.navHeader.rlNavHeader.performClick();
        assertEquals("登入", started(LoginActivity.class).getStringExtra(Configs.Bundle_Title));
    }

    @Test
    public void homeTabShowsBannersTickerPromosAndPastNews() {
        View tab = homeTab(launchHome());
        ViewPager banners = tab.findViewById(R.id.viewpager);
        LinearLayout dots = tab.findViewById(R.id.dot_group);
        // Two banners give two dots, and the enabled dot marks the current banner.
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals("晨光 熱播中", ((TextView) tab.findViewById(R.id.title)).getText().toString());
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isEnabled());
        assertEquals("新聞台 24 小時直播", ((TextView) tab.findViewById(R.id.notify_title)).getText().toString());
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(shown(list).contains("推薦頻道|") && shown(list).contains("週末綜藝|") && shown(list).contains("山城物語|"));
        // the pager and the ticker advance on their own
        idle(Duration.ofSeconds(6));
        assertEquals(1, banners.getCurrentItem());
        assertEquals("晨光最佳角色票選", ((TextView) tab.findViewById(R.id.title)).getText().toString());
        assertTrue(dots.getChildAt(1).isEnabled() && !dots.getChildAt(0).isEnabled());
        assertEquals("王大明專訪", ((TextView) tab.findViewById(R.id.notify_title)).getText().toString());
    }

    @Test
    public void tappingHomeItemsOpensPopUpLinkOrPage() {
        HomeActivity<?> home = launchHome();
        // Closing the home image overlay first lets taps reach the tab underneath; the view
        // argument is not needed.
        home.onCloseHomeImage(null);
        View tab = homeTab(home);
        ViewPager banners = tab.findViewById(R.id.viewpager);
        banners.getChildAt(0).performClick();
        assertEquals("晨光 熱播中", ((BannerItem) started(DialogActivity.class).getSerializableExtra(Configs.Bundle_key)).getFsTitle());
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        ((View) viewWithText(list, "明星專區").getParent()).performClick();
        // started() without a class takes an implicit intent, here a view of the promo's page.
        Intent promo = started();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals(server.api.resolve("/content/Phoenix/Phoenix_FTV.html").toString(), promo.getDataString());
        // The list is scrolled so that the lower promo rows are bound before they are searched.
        list.scrollBy(0, 1000);
        viewWithText(list, "新秀舞台").performClick();
        Intent pop = started(DialogActivity.class);
        assertEquals("新秀舞台", pop.getStringExtra(Configs.Bundle_Title));
        assertEquals("ftvonline://program/P201", ((BannerItem) pop.getSerializableExtra(Configs.Bundle_key)).getFsLink());
        // The newsletter area asks how to play, through a dialog.
        tab.findViewById(R.id.newslatter_layout).performClick();
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("請選擇播放方式"));
    }

    @Test
    public void deepLinksOpenTabPagePlayerAndVote() {
        HomeActivity<?> home = launchHome();
        home.onCustomUrl("ftvonline://news", false);
        Intent tab = started(HomeActivity.class);
        // The tab link restarts Home with only the single-top flag. The test hands the intent to
        // onNewIntent itself, which selects tab 2.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, tab.getFlags());
        home.onNewIntent(tab);
        assertEquals(2, home.binding.viewpager.getCurrentItem());
        // The second argument true marks the link as coming from the background, and the page
        // intent carries that flag.
        home.onCustomUrl("ftvonline://program/P201", true);
        Intent page = started(WebViewActivity.class);
        assertEquals(WebViewActivity.Type.ProgramInfo, page.getSerializableExtra(Configs.Bundle_WebInfo_key));
        assertEquals(server.api.resolve("/content/Program/TVprogram.html?gid=P201").toString(), page.getStringExtra(Configs.Bundle_key));
        assertTrue(page.getBooleanExtra(Configs.Bundle_From_Background, false));
        home.onCustomUrl("ftvonline://actor/A01", false);
        assertEquals(server.api.resolve("/content/Phoenix/Actor_file.html?eid=A01").toString(), started(WebViewActivity.class).getStringExtra(Configs.Bundle_key));
        home.onCustomUrl("ftvonline://votes/1", false);
        assertEquals("進行中", started(VoteActivity.class).getStringExtra(Configs.Bundle_Title));
        home.onCustomUrl("https://www.site.example/", false);
        Intent other = started(WebViewActivity.class);
        assertEquals(WebViewActivity.Type.other, other.getSerializableExtra(Configs.Bundle_WebInfo_key));
        assertEquals("https://www.site.example/", other.getStringExtra(Configs.Bundle_key));
        home.onCustomUrl("ftvonline://channel/live-001", false);
        // Without a saved player type, a channel link asks for the playback mode; once the type is
        // set, the same link opens the vertical player directly.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("請選擇播放方式"));
        SharedPreference.setPlayerType(true);
        home.onCustomUrl("ftvonline://channel/live-001", false);
        started(PlayerActivityVertical.class);
    }

    @Test
    public void backClosesDrawerThenImageThenWebPageThenTabThenLeaves() {
        HomeActivity<?> home = launchHome();
        home.binding.drawerLayout.openDrawer(Gravity.START, false);
        home.onBackPressed();
        idle(Duration.ofSeconds(1));
        home.binding.drawerLayout.computeScroll(); // the frame that ends the closing slide
        idle(Duration.ofSeconds(1));
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(View.VISIBLE, home.binding.rlHomeImage.getVisibility());
        home.onBackPressed();
        assertEquals(View.GONE, home.binding.rlHomeImage.getVisibility());
        home.binding.tabs.getTabAt(2).select();
        idle(Duration.ofSeconds(1));
        // Tab 2 is a web fragment. While its WebView can go back, back navigates it and stays on
        // the tab; once it cannot, back returns to tab 0, and the next back finishes Home.
        WebViewFT<?> news = (WebViewFT<?>) home.viewPagerAdapter.getItem(2);
        android.webkit.WebView web = news.getView().findViewById(R.id.webview);
        shadowOf(web).setCanGoBack(true);
        home.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(2, home.binding.viewpager.getCurrentItem());
        shadowOf(web).setCanGoBack(false);
        home.onBackPressed();
        assertEquals(0, home.binding.viewpager.getCurrentItem());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // a Home started without a connection has no tabs: back leaves at once
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A fresh Home is built with no active network for the offline case.
        HomeActivity<?> offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void aPromoRowRecycledForASinglePromoHidesItsSecondTile() {
        PromoItem first = new PromoItem(), second = new PromoItem();
        HomePromoViewHolder row = new HomePromoViewHolder(CellHomePromoBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())));
        // The same holder is bound to two promos and then to one, so a recycled row must hide the
        // second tile it showed before, as INVISIBLE and not GONE.
        row.config(null, new LinkedList<>(List.of(first, second)));
        assertEquals(View.VISIBLE, row.binding.layout2.getVisibility());
        row.config(null, new LinkedList<>(List.of(first)));
        assertEquals(View.INVISIBLE, row.binding.layout2.getVisibility());
    }

    @Test
    public void settingsFollowNotificationsAndRegisterPushToken() {
        HomeActivity<?> home = launchHome();
        // The push token is handed to the service first; the settings screen later registers it
        // with the server.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are off at system level, so the settings switch starts unchecked and the
        // device record reports fcEnable false.
        shadowOf(notifications).setNotificationsEnabled(false);
        viewWithText(drawer(home), "設定").performClick();
        ActivityController<SystemActivity> controller = Robolectric.buildActivity(SystemActivity.class, started(SystemActivity.class)).setup();
        SystemActivity<?> settings = controller.get();
        assertEquals("設定", settings.binding.toolbar.getTitle().toString());
        waitFor("push off", () -> Boolean.FALSE.equals(device().get("fcEnable")));
        assertFalse(settings.binding.switchNotification.isChecked());
        // The switch does not toggle by itself; it sends the user to this package's system
        // notification settings.
        settings.binding.switchNotification.performClick();
        Intent system = started();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(home.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // the user allows notifications there and comes back
        shadowOf(notifications).setNotificationsEnabled(true);
        // The lifecycle walk stands for returning from system settings. Resuming re-reads the
        // notification state and reports it with the token.
        controller.pause().stop().restart().start().resume();
        waitFor("push on", () -> Boolean.TRUE.equals(device().get("fcEnable")));
        assertEquals("token-1", device().get("fsToken"));
        // Clicking the chat option leaves the chat setting off.
        viewWithText(settings.binding.getRoot(), "開啟聊天室").performClick();
        assertFalse(SettingManager.getInstance().getOpenChat());
    }

    @Test
    public void aboutUsShowsServerTextAndOptOutPage() {
        HomeActivity<?> home = launchHome();
        viewWithText(drawer(home), "關於我們").performClick();
        WebViewActivity<?> about = next(WebViewActivity.class);
        WebView text = about.findViewById(R.id.webview);
        // The about text comes from the server and is loaded into the WebView as data rather than
        // as a URL.
        waitFor("about text", () -> shadowOf(text).getLastLoadData() != null);
        assertTrue(shadowOf(text).getLastLoadData().data.contains("客服信箱：service@tv.example"));
        about.findViewById(R.id.tv_nielsen).performClick();
        OptOutActivity<?> optOut = next(OptOutActivity.class);
        WebView page = optOut.findViewById(R.id.webView);
        String url = server.api.resolve("/optout").toString();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // the page's opt-out choice goes to the measurement SDK, and the page stays
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "appsdk://optout"));
        assertTrue(ShadowLog.getLogsForTag("AppSdk").stream().anyMatch(log -> log.msg.equals("userOptOut appsdk://optout")));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void rateOpensStoreAppElseStoreWebsite() throws Exception {
        HomeActivity<?> home = launchHome();
        // With activity checking on, starting an intent that no activity handles fails, so rating
        // must choose an intent that resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName()));
        // With only a browser for the web URL, rating opens the store website. Once a store app
        // handles market links, it opens the market URI with no history, and Home stays open.
        installed(web, "com.example.browser");
        viewWithText(drawer(home), "給我們評分").performClick();
        assertEquals(web.getDataString(), started().getDataString());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName()));
        installed(market, "com.example.store");
        viewWithText(drawer(home), "給我們評分").performClick();
        Intent store = started();
        assertEquals(market.getDataString(), store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
        assertFalse(home.isFinishing());
    }

    @Test
    public void pushMessageShowsPopUpAndGoOpensItsPage() {
        launchHome().onCloseHomeImage(null);
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        fcm.onMessageReceived(message("停播公告", "今晚停播一小時", null));
        // A message without a link shows title and body with no go button and no icon.
        DialogActivity<?> plain = next(DialogActivity.class);
        assertTrue(shown(plain.getWindow().getDecorView()).contains("停播公告|今晚停播一小時|"));
        assertNull(viewWithText(plain.getWindow().getDecorView(), "前往"));
        assertEquals(View.GONE, plain.findViewById(R.id.icon).getVisibility());
        fcm.onMessageReceived(message("新節目", "搶先看", "https://www.site.example/new"));
        DialogActivity<?> pop = next(DialogActivity.class);
        // With a link, the go button opens it as a program page titled with the message title and
        // closes the pop-up.
        viewWithText(pop.getWindow().getDecorView(), "前往").performClick();
        Intent page = started(WebViewActivity.class);
        assertEquals(WebViewActivity.Type.ProgramInfo, page.getSerializableExtra(Configs.Bundle_WebInfo_key));
        assertEquals("https://www.site.example/new", page.getStringExtra(Configs.Bundle_key));
        assertEquals("新節目", page.getStringExtra(Configs.Bundle_Title));
        assertTrue(pop.isFinishing());
    }

    @Test
    public void hubBroadcastWithoutImageShowsPopUpAndGoFollowsDeepLink() {
        launchHome().onCloseHomeImage(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // the network is up: the hub connects
        // The hub connects asynchronously after the broadcast, so the push is repeated until it
        // reaches at least one client.
        waitFor("broadcast", () -> server.hub.push("ftvonline", "gotBroadcast", "晨光 熱播中", "現正播出", "ftvonline://program/P201", null) > 0);
        DialogActivity<?> pop = next(DialogActivity.class);
        assertEquals("現正播出", ((TextView) pop.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.GONE, pop.findViewById(R.id.icon).getVisibility());
        viewWithText(pop.getWindow().getDecorView(), "前往").performClick();
        Intent page = started(WebViewActivity.class);
        assertEquals(server.api.resolve("/content/Program/TVprogram.html?gid=P201").toString(), page.getStringExtra(Configs.Bundle_key));
        assertTrue(pop.isFinishing());
    }

    private static void installed(Intent handles, String app) throws Exception {
        ComponentName main = new ComponentName(app, app + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(handles.getScheme());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private Map<String, Object> device() {
        // The server's record for this device, or an empty map until it is registered, so the
        // polls above never see null.
        Map<String, Object> d = server.devices.get(SharedPreference.getDeviceId());
        return d == null ? Map.of() : d;
    }

    /** A notification message as FCM delivers it (title, body, the app's link in the data). */
    private static RemoteMessage message(String title, String body, String link) {
        Bundle b = new Bundle();
        // The gcm.n keys are where RemoteMessage reads a notification's flag, title and body; the
        // link goes in as a plain data entry and is left out when null.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", body);
        if (link != null) b.putString("link", link);
        return new RemoteMessage(b);
    }

    /** The user opens the drawer. */
    private static View drawer(HomeActivity<?> home) {
        home.binding.drawerLayout.openDrawer(Gravity.START, false);
        return home.binding.drawerLayout;
    }

    private static View homeTab(HomeActivity<?> home) {
        View tab = home.viewPagerAdapter.getItem(0).getView();
        // The tab's pager gets its adapter only after the home data arrives. idle(Duration.ZERO)
        // then runs the pending posts so that dots, title and list are bound.
        waitFor("home data", () -> ((ViewPager) tab.findViewById(R.id.viewpager)).getAdapter() != null);
        idle(Duration.ZERO);
        return tab;
    }
}

/*
 * Sends the app's analytics to Firebase Analytics through one shared tracker instance. Each named
 * on… method maps a user action to a fixed category, event name and optional label, which the
 * private event overloads turn into a Bundle. Screen and video views are sent as Bundles with
 * screen and content fields. Ad and playback pings are sent the same way. init must have run, as
 * MyApplication does at startup, before any logging call.
 */
package tw.com.nornenix.android.basic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import tw.com.nornenix.android.utils.LogUtil;

public class GaTracker {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static GaTracker m_myGoogleTracker;

    private Context context;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Must run before any logging method, because every logging method dereferences
     * mFirebaseAnalytics, which stays null until this line sets it.
     */
    public void init(Context context) {
        this.context = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Synchronized so that two threads seeing null at once cannot create two instances; the
     * returned tracker still needs init.
     */
    public static synchronized GaTracker getInstance() {
        if (m_myGoogleTracker == null) m_myGoogleTracker = new GaTracker();
        return m_myGoogleTracker;
    }

    public void setUserProperty() {
        mFirebaseAnalytics.setUserProperty("device_mode", "FTV-" + "Android");
    }

    /**
     * Passing null as the class override lets Firebase take the screen class from the activity
     * itself.
     */
    public void view(Activity activity, String path) {
        //FireabseAnalytics 螢幕瀏覽量
        mFirebaseAnalytics.setCurrentScreen(activity, path, null);
    }

    /**
     * Fills label and value with null, so the event carries a null item_id and the category under
     * content_type.
     */
    private void event(String category, String action) {
        event(category, action, null, null);
    }

    /**
     * Leaves value null, so the category is filed under content_type.
     */
    private void event(String category, String action, String label) {
        event(category, action, label, null);
    }

    // value, when given, is the bundle key for category instead of content_type
    private void event(String category, String action, String label, String value) {
        // For example, onClickChannel("News") builds {item_id: "News", content_type:
        // "channel_list_click"} and logs it as event "channel_click".
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, label);

        if (value == null) bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category);
        else {
            // Only the login and sign-up calls take this branch; the category argument then holds
            // the method, stored under the key "method".
            bundle.putString(value, category);
        }

        // The action string, not the category, becomes the Firebase event name.
        mFirebaseAnalytics.logEvent(action, bundle);
    }

    public void onAutoOpenChannel(String category) {
        event("system_redirector", "live_channel", category);
    }

    public void onHomeMsgImage() {
        event("present", "home_image");
    }

    public void onHomeMsgDFP() {
        event("present", "dfp_welcome");
    }

    public void onShowDFPChannel() {
        event("present", "dfp_interstitial", "channel_back");
    }

    public void onShowDFPVote() {
        event("present", "dfp_interstitial", "vote_close");
    }

    public void onGotBroadcast() {
        event("present", "got_broadcast");
    }


    public void onClickDialogGo(String label) {
        event("system_redirector", "dialog_link", label);
    }

    public void onClickHomeBanner(String news_id) {
        event("home_click", "home_news_banner", news_id);
    }

    public void onClickHomeNews(String news_id) {
        event("home_click", "home_news_list", news_id);
    }

    public void onClickHomeMessage(String message) {
        event("home_click", "home_message", message);
    }

    public void onClickHomePromo(String market) {
        event("home_click", "home_promo", market);
    }

    public void onClickChannel(String name) {
        event("channel_list_click", "channel_click", name);
    }

    public void onClickProgramInfo(String message) {
        event("channel_list_click", "channel_program_info", message);
    }

    public void onSessionAlive() {
        event("session_alive", "video_event");
    }

    //chatroom
    public void onInitChatroom(String action) {
        event("chatroom_event", "chat_load", action);
    }

    public void onLoadMoreHistory(String action) {
        event("chatroom_event", "chat_history", action);
    }

    public void onClickHideChatroom(String message) {
        event("chatroom_event", "chat_close", message);
    }

    public void onClickShowChatroom(String action) {
        event("chatroom_event", "chat_open", action);
    }

    public void onClickChatLogin(String action) {
        event("chatroom_event", "chat_login", action);
    }


    /**
     * The caller's string is used directly as the event name, so each distinct value shows up as a
     * separate event type under chatroom_event.
     */
    public void onClickVideoOpen(String openaction) {
        event("chatroom_event", openaction);
    }


    //會員
    public void onClickLogin(String method) {
        // For example, onClickLogin("email") logs event "login" with {item_id: null, method:
        // "email"}.
        event(method, "login", null, "method");
    }

    public void onClickRegister(String method) {
        event(method, "sign_up", null, "method");
    }

    //投票
    public void onPollOption() {
        event("vote", "vote_send");
    }

    public void onRevokeOption() {
        event("vote", "vote_cancel");
    }

    public void onVoteExpired() {
        event("vote", "vote_expired");
    }

    public void onVoteBoardSend() {
        event("vote", "vote_cmnt");
    }


    /**
     * Logs a "screen_view" event built by hand, so the screen name and activity class travel with
     * the custom content fields in one Bundle.
     */
    public void channelView(Activity activity, String screen_name_channel, String channelTitle, String program, String Adv, String msg) {
        //FireabseAnalytics 螢幕瀏覽量
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen_name_channel);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());

        bundle.putString("ContentID", channelTitle);
        bundle.putString("Category", "channel");
        bundle.putString("ContentVendor", program);

        // String concatenation turns null arguments into "null", so Adv "1" and msg null give Memo
        // "adv=1;Msg=null".
        bundle.putString("Memo", "adv=" + Adv + ";Msg=" + msg);

        mFirebaseAnalytics.logEvent("screen_view", bundle);

    }


    /**
     * Every field is passed through unchanged, and the action becomes the event name; the log line
     * is written before the event is sent.
     */
    public void ad_event(String action, String ContentID, String ContentTitle, String Category, String ContentVendor, String Seq, String Type,
                         String Tag, String AdVendor, String Memo) {
        LogUtil.Logv("AdTracker", "GA AD_EVENT:" + action);
        Bundle bundle = new Bundle();
        bundle.putString("ContentID", ContentID);
        bundle.putString("ContentTitle", ContentTitle);
        bundle.putString("Category", Category);
        bundle.putString("ContentVendor", ContentVendor);
        bundle.putString("Seq", Seq);
        bundle.putString("Type", Type);
        bundle.putString("Tag", Tag);
        bundle.putString("AdVendor", AdVendor);
        bundle.putString("Memo", Memo);

        mFirebaseAnalytics.logEvent(action, bundle);
    }

    /**
     * Sends a "play_alive" event with only ContentID and Memo, after logging both values.
     */
    public void play_alive(String ContentID, String Memo) {

        LogUtil.Logv("GA", "play_alive");
        LogUtil.Logv("GA", "ContentID:" + ContentID);
        LogUtil.Logv("GA", "Memo:" + Memo);

        Bundle bundle = new Bundle();
        bundle.putString("ContentID", ContentID);
        bundle.putString("Memo", Memo);

        mFirebaseAnalytics.logEvent("play_alive", bundle);
    }

    /**
     * Builds the same Bundle as channelView but logs it under "video_view", and writes each field
     * to the log first.
     */
    public void video_view(Activity activity, String screen_name_channel, String channelTitle, String program, String Adv, String msg) {
        //FireabseAnalytics 螢幕瀏覽量
        LogUtil.Logv("GA", "video_view");
        LogUtil.Logv("GA", "screen_name:" + screen_name_channel);
        LogUtil.Logv("GA", "screen_class:" + activity.getClass().getSimpleName());
        LogUtil.Logv("GA", "ContentID:" + channelTitle);
        LogUtil.Logv("GA", "Category:channel");
        LogUtil.Logv("GA", "ContentVendor:" + program);
        LogUtil.Logv("GA", "Memo:adv=" + Adv + ";Msg=" + msg);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen_name_channel);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());

        bundle.putString("ContentID", channelTitle);
        bundle.putString("Category", "channel");
        bundle.putString("ContentVendor", program);

        bundle.putString("Memo", "adv=" + Adv + ";Msg=" + msg);

        mFirebaseAnalytics.logEvent("video_view", bundle);
    }
}

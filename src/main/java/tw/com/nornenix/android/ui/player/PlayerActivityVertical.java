/*
 * Plays one live channel in a portrait layout, with the video panel above a chat list, and ties
 * the player, ads, audience measurement and chat together for the channel passed in the launch
 * intent. Loading is a chain of requests that starts in onStart: getUIDToken, then getChannelUrl,
 * then the room-open check, pages of earlier messages and a chat token. LoaderResult handles each
 * result by its type and starts the next step. Live chat, midroll requests and vote changes arrive
 * as local broadcasts, while player and ad callbacks drive the control panel, the system volume
 * and the playhead ticker. Two handler loops keep running state: a one-minute alive report and a
 * one-second playhead update.
 */
package tw.com.nornenix.android.ui.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import static androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_SWIPE;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.torvetia.app.sdk.AppSdk;
import com.torvetia.app.sdk.IAppNotifier;
import com.uid2.UID2Manager;
import com.uid2.data.UID2Identity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import tv.cybenex.player.AdConfig;
import tv.cybenex.player.AnalyticData;
import tv.cybenex.player.ApolloInitOptions;
import tv.cybenex.player.ApolloManager;
import tv.cybenex.player.ApolloPlayerEvent;
import tv.cybenex.player.MediaOptions;
import tv.cybenex.player.state.AdPlacementType;
import tv.cybenex.player.state.ApolloEvent;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.basic.NewBrocastSignalR;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.dao.ChatGetPreMsgDao;
import tw.com.nornenix.android.dao.ChatGetRoomIsOpenDao;
import tw.com.nornenix.android.dao.ChatReportDao;
import tw.com.nornenix.android.dao.ChatTokenDao;
import tw.com.nornenix.android.dao.StreamDao;
import tw.com.nornenix.android.dao.UIDTokenDao;
import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.category.ChatMessageData;
import tw.com.nornenix.android.dao.category.ChatTokenData;
import tw.com.nornenix.android.dao.category.ResponseData;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.dao.category.StreamData;
import tw.com.nornenix.android.dao.category.UIDTokenData;
import tw.com.nornenix.android.dao.entity.ActionItem;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.dao.entity.ChatItem;
import tw.com.nornenix.android.databinding.ActivityPlayerVerticalBinding;
import tw.com.nornenix.android.db.biz.ProgramDB;
import tw.com.nornenix.android.dcr.NielsenInit;
import tw.com.nornenix.android.dcr.SDKMethods;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.ui.HomeActivity;
import tw.com.nornenix.android.ui.LoginActivity;
import tw.com.nornenix.android.ui.VoteActivity;
import tw.com.nornenix.android.ui.WebViewActivity;
import tw.com.nornenix.android.ui.adapter.PlayerVerticalRecyclerViewAdapter;
import tw.com.nornenix.android.ui.manager.PlayerManager;
import tw.com.nornenix.android.ui.manager.SettingManager;
import tw.com.nornenix.android.ui.viewholder.ChatViewVerticalHolder;
import tw.com.nornenix.android.utils.DisplayAd;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.UiUtility;
import tw.com.nornenix.android.utils.Utility;

/**
 * T is the result type handed to LoaderResult, whose branches test the runtime type of each result
 * rather than relying on T.
 */
public class PlayerActivityVertical<T> extends BaseActivity<T> implements ApolloPlayerEvent, IAppNotifier {

    private ActivityPlayerVerticalBinding binding;
    private ApolloManager mPlayer;
    private PlayerManager playerManager;
    private PlayerVerticalRecyclerViewAdapter playerRecyclerViewAdapter;
    /**
     * The newest messages sit at index 0. Live messages are put at the front with addFirst, while
     * pages of older messages from getPrevMsgData are appended at the end.
     */
    private LinkedList<ChatItem> chatItems;
    private IntentFilter channel_intentFilter;

    private Bundle bundle;
    private StreamData streamData;
    private ChannelItem info;
    private ActionItem actionItem;
    private boolean mPrevMsgIsEnd = false;
    /**
     * 1-based start of the next history page. Each scroll to the end of the list adds the page
     * size, so pages start at 1, 21, 41 with size 20, and getChannelUrl puts both fields back to
     * these defaults.
     */
    private int fnSTART_INDEX = 1;
    private int fnPAGE_SIZE = 20;
    /**
     * Updated on every scroll state change; the next page is asked for only when this is the last
     * adapter position, for example 39 with 40 items.
     */
    private int mLastVisibleItemPosition;
    private AdManagerAdRequest adRequest = null;
    /**
     * False while a history request is out and true once its page arrives, so repeated scrolls to
     * the end send no further request until the page is in.
     */
    private boolean isLoadPreMessage = false;
    /**
     * Set once a chat token result arrives; getChatToken then asks no more for the life of this
     * activity.
     */
    private boolean isLoadChatToken = false;
    /**
     * Lower date bound sent with every history request, set in initContent to one calendar month
     * before now in the form yyyy/MM/dd.
     */
    private String prevMsgDate = "";
    /**
     * Static handle to the running instance, read by sendVideoViewRunnable; onDestroy clears it
     * only while it still points at this instance, so a newer player activity keeps its own
     * handle.
     */
    public static Activity sActivity;
    private DisplayAd mDisplayAd = null;
    /**
     * Lets onLoadMoreHistory be reported for the first scroll-triggered history load only.
     */
    private boolean firstGetPrevMsg = true;
    private Handler mAliveHandler = new Handler();
    /**
     * Counts alive ticks since the loop was last started after a load; ticks are delayMillis
     * apart, so the value is the number of minutes since then, and LoaderResult sets it back to 0.
     */
    private int mGAIndex = 0;
    /**
     * Time in milliseconds of the last sent chat message, which onSend uses for its ten-second
     * wait.
     */
    private long mChatTimestamp = 0;
    /**
     * When true, going back starts HomeActivity before this screen closes.
     */
    private boolean fromBackground = false;
    private boolean fromLogo = false;
    /**
     * Set when the interstitial is shown on back; onStart then skips loading again because the
     * activity is already finishing.
     */
    private boolean isShowDFP = false;
    /**
     * True when leaving for the full-screen player. onDestroy then keeps the chat group, channel
     * id and last ad time for the next activity, and playheadRunnable stops at its next run.
     */
    private boolean isChangeVideoType = false;
    /**
     * System volume saved before muting for an ad behind a hidden video panel. -1 means nothing is
     * saved, and each restore sets it back to -1 so a saved level is restored once.
     */
    private int currentVolume = -1;
    /**
     * The same value is the first delay after playback starts and the period of every later alive
     * tick, one minute.
     */
    private long delayMillis = 60000; // 要延遲的毫秒數
    /**
     * True from a chat swipe until its report result arrives; meanwhile getSwipeDirs returns 0, so
     * no second row can be swiped.
     */
    private boolean lockChReport = false;
    /**
     * Set before a reload from the four-hour dialog or the error dialog. LoaderResult clears it
     * when a stream with URLs arrives, and no other code shown reads it.
     */
    private boolean resetPlayer = false;

    /**
     * Audience measurement session, created in initContent only for the seven channel names listed
     * there. It stays null for any other channel, and every use checks for null.
     */
    private AppSdk mAppSdk = null;
    private SDKMethods mSDKMethods;
    /**
     * True until the first midroll start of an ad break. Later midroll starts in the same break
     * skip the reset of the ad playhead and the metadata load, and AD_CLOSE sets the flag back to
     * true.
     */
    private boolean firstMidroll = true;
    /**
     * Seconds counted by playheadRunnable during an ad; reset to 0 at each preroll start and at
     * the first midroll start of a break.
     */
    private int adCurrentTime = 0;
    private boolean isAdPlaying = false;
    /**
     * Set at every ad start so that AD_CLOSE stops the session and reloads content metadata once
     * per ad close, not on later closes without a new start.
     */
    private boolean nielsenNeedStop = false;
    /**
     * Maps each of the seven channel names to the code sent with content metadata; it is filled
     * only when mAppSdk is created.
     */
    private HashMap nielsenHashMap = new HashMap();
    /**
     * Advertising token put into AdConfig. It stays empty when the user is logged out or has no
     * valid email, and is emptied again when the token reply cannot be read.
     */
    private String UID2 = "";
    /**
     * Session id used in alive reports. It is taken from the intent and is null when none was
     * passed, in which case the first play posts sendVideoViewRunnable to create one.
     */
    private String channelUUID = "";
    /**
     * Set right after loadMedia, so only the first PLAYER_PLAY after each load starts the alive
     * loop and the view report.
     */
    private boolean isPlayerReady = false;

    /**
     * Runs once a minute while playing. Each tick reports alive to the tracker and the stats
     * endpoint, every fifth tick refreshes the program id, and after four hours playback pauses
     * and the viewer must confirm before the stream reloads.
     */
    private Runnable aliveRunnable = new Runnable() {
        @Override
        public void run() {
            mGAIndex++;
            // True on ticks 1, 6, 11 and so on, so the session-alive event and the program id
            // lookup run every five minutes, starting with the first tick.
            if(mGAIndex%5 == 1) {
                GaTracker.getInstance().onSessionAlive();
                // The program id looked up for this asset id is what the program info page opens
                // with in onClick.
                ProgramDB mPrDB = new ProgramDB(PlayerActivityVertical.this);
                playerManager.setProgramInfoID(mPrDB.getProgramID(info.getFsAssetID()));
            }

            LogUtil.Logv("player_dev","aliverunnable:"+mGAIndex);
            GaTracker.getInstance().play_alive(info.getFsAssetID(),channelUUID);
            final String url = "https://collect.tvstats.example/EventLog/PlayAlive?ContentID="+info.getFsAssetID()+"&Memo="+channelUUID+"&DeviceMode=FTV-Android";
            // The request runs on its own thread because Android rejects network calls on the main
            // thread, where this handler delivers.
            new Thread(new Runnable() {
                public void run() {
                    CustomHttpURLConnection.GetURLFromWebByHttpURLConnection(null,url, CustomHttpURLConnection.Method.GET);
                }
            }).start();

            // More than 240 one-minute ticks is past four hours; tick 241 comes about 241 minutes
            // after the loop started.
            if(mGAIndex>(4*60)) {
                //超過4小時
                mPlayer.pause();
                // The loop is stopped here and not reposted, so no alive reports go out while the
                // dialog waits.
                mAliveHandler.removeCallbacks(aliveRunnable);
                UiUtility.showDialogOneButton(
                        PlayerActivityVertical.this,
                        "您已經觀看四小時",
                        "請起來動一動、休息片刻吧！\n若要繼續播放，請按「確認」",
                        "確認",
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //重新整理
                                resetPlayer = true;
                                // Confirming restarts the whole chain from the token request, and
                                // the next first PLAYER_PLAY starts this loop again with the count
                                // at 0.
                                getUIDToken();
                            }
                        },
                        null,
                        null
                );

            } else {
                //如果超過1次才要呼叫查詢
                if(mGAIndex>1) {
                    //利用signalr用平均每分鐘的時間，做斷線重新連線檢查機制，以斷線必重新連線。
                    NewBrocastSignalR.getInstance().checkConnectStatus();
                }
                // Reposts itself only in this branch, so the loop runs until the four-hour stop,
                // onStop or the next first play removes it.
                mAliveHandler.postDelayed(this, delayMillis);
            }

        }
    };

    private Handler mHandler = new Handler();
    /**
     * Hides the control panel and applies immersive mode again. It is posted 5 seconds after a tap
     * or an ad end, and callers remove any earlier post first so the timer restarts.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            if(playerManager != null) {
                playerManager.setShowControl(false);
                setWindow();
            }
        }
    };

    /**
     * Creates a fresh channelUUID, then sends the video view to the tracker and the stats
     * endpoint. It is posted only when no id came with the intent.
     */
    private Runnable sendVideoViewRunnable = new Runnable() {
        @Override
        public void run() {
            channelUUID = UUID.randomUUID().toString();
            LogUtil.Logv("player_dev","channelUUID:"+channelUUID);
            GaTracker.getInstance().video_view(sActivity,streamData.getFsName(),info.getFsAssetID(),"民視","Y","00");
            final String url = "https://collect.tvstats.example/EventLog/VideoView?ContentID="+info.getFsAssetID()+"&Category=channel&DeviceMode=FTV-Android";
            new Thread(new Runnable() {
                public void run() {
                    CustomHttpURLConnection.GetURLFromWebByHttpURLConnection(null,url, CustomHttpURLConnection.Method.GET);
                }
            }).start();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.Logv("player_dev","onStart");
        // Each onStart, for example on return from the login screen, reloads the banner and the
        // whole stream chain; this is skipped once the interstitial has been shown.
        if(!isShowDFP) {
            initAd();
            getUIDToken();
        }
    }

    @Override
    protected void onPause() {
        // Measurement stops when the screen leaves the foreground, and the playhead ticker stops
        // with it until an ad start or ad close posts it again.
        if (mPlayer != null && mAppSdk != null) {
            playheadHandler.removeCallbacks(playheadRunnable);
            mAppSdk.stop();
            LogUtil.Logi("NielsenLog", "stop");
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        LogUtil.Logv("player_dev","onResume");
        // During an ad with the player panel hidden, the system volume is muted and the old level
        // saved, unless a level is saved already; with the panel shown, the saved level is
        // restored.
        if(playerManager.isAdsShow()) {
            binding.progressBar.setVisibility(View.GONE);
            if(!playerManager.isShowPlayerVertical()) {
                if(currentVolume == -1) {
                    currentVolume = Utility.getCurrentVolume(this);
                    Utility.setSysVolume(this,0);
                }
            } else {
                if(currentVolume != -1) {
                    Utility.setSysVolume(this,currentVolume);
                    currentVolume = -1;
                }
            }
        }
        super.onResume();
    }

    @Override
    protected void initView() {
        LogUtil.Logv("player_dev","initview");
        setWindow();
        // Layout binding that the rest of this method and initContent depend on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player_vertical);

        // Gives the video area a 16:9 height from the screen width. Integer division runs first,
        // so a width of 1080 px gives 1080/16 = 67, times 9 = 603 px.
        binding.playerLayout.getLayoutParams().height = (getResources().getDisplayMetrics().widthPixels/16)*9;

        if (getIntent() != null) {
            info = (ChannelItem) getIntent().getSerializableExtra(Configs.Bundle_key);
            channelUUID = getIntent().getStringExtra(Configs.Bundle_Channel_UUID);
            fromBackground = getIntent().getBooleanExtra(Configs.Bundle_From_Background,false);
            fromLogo = getIntent().getBooleanExtra(Configs.Bundle_From_Logo,false);
        }
        SharedPreference.setPlayerType(true);
        SettingManager.getInstance().setVideoFullscreen(false);
        // Joins the chat group keyed by the asset id; onDestroy leaves it again unless the
        // full-screen player takes over.
        NewBrocastSignalR.getInstance().joinGroup(info.getFsAssetID());
        Constants.GroupName.channelID = info.getFsAssetID();

        // Each action here has a case in mChannelSignalRReceiver; an action without a case there
        // is received but ignored.
        channel_intentFilter = new IntentFilter();
        channel_intentFilter.addAction("gotOpen");
        channel_intentFilter.addAction("gotClose");
        channel_intentFilter.addAction("gotError");
        channel_intentFilter.addAction("gotStop");
        channel_intentFilter.addAction("gotMessage");
        channel_intentFilter.addAction("gotMidrollRequest");
        channel_intentFilter.addAction("gotMidrollCancel");
        channel_intentFilter.addAction("gotChannelAction");

        LocalBroadcastManager.getInstance(this).registerReceiver(mChannelSignalRReceiver, channel_intentFilter);

        ApolloInitOptions apolloInitOptions = new ApolloInitOptions();
        apolloInitOptions.setPlayerView(binding.playerView);
        apolloInitOptions.setShowLog(false);
        // Passing this as the listener routes player and ad callbacks to onApolloEvent and
        // onAdEvent, and the lifecycle observer lets the player follow this activity's lifecycle.
        mPlayer = new ApolloManager(this, apolloInitOptions, this);
        getLifecycle().addObserver(mPlayer);

        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    mLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }

                // The next history page is requested only when the list rests idle on its last
                // row, history has not ended, no request is out and a stream has loaded.
                if (playerRecyclerViewAdapter != null &&
                        !mPrevMsgIsEnd &&
                        isLoadPreMessage &&
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                        mLastVisibleItemPosition + 1 == playerRecyclerViewAdapter.getItemCount() &&
                        streamData != null) {

                    // Advances before the request, for example from 1 to 21 for the second page.
                    fnSTART_INDEX += fnPAGE_SIZE;
                    getPrevMsgData();
                    if(firstGetPrevMsg) {
                        GaTracker.getInstance().onLoadMoreHistory(streamData.getFsName());
                        firstGetPrevMsg = false;
                    }
                }
            }
        });

        // A left swipe on a chat row reports it and removes it, as set out in simpleCallback.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerview);

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // When the system bars come back, shown by the fullscreen flag being cleared,
                // immersive mode is applied again.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    LogUtil.Logv("player_dev", "onSystemUiVisibilityChange");
                    setWindow();
                }
            }
        });

    }

    /**
     * Builds the chat list, the manager and the adapter. binding is used here, so initView must
     * already have run.
     */
    @Override
    protected void initContent() {
        LogUtil.Logv("player_dev","initContent");
        sActivity=this;
        chatItems = new LinkedList<>();
        playerManager = new PlayerManager(this);
        binding.setManager(playerManager);
        playerRecyclerViewAdapter = new PlayerVerticalRecyclerViewAdapter<>(this, binding.recyclerview, chatItems);

        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
        Calendar calendar= Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        // One calendar month back from now, formatted with the Taiwan locale, becomes the lower
        // bound for history requests.
        prevMsgDate = simpleDateFormat.format(calendar.getTime());

        mDisplayAd = new DisplayAd(this);
        // Prepares the interstitial that onBackPressed may show.
        mDisplayAd.prepare(getString(R.string.ad_dfp_id));
        LogUtil.Logi("ad_dev", "DisplayAd prepare dfp");

        // Measurement is set up only for the seven listed names; a null name or any other name
        // leaves mAppSdk and the code map empty.
        if(info.getFsName() != null && (info.getFsName().equals("民視") ||
            info.getFsName().equals("民視新聞台") ||
            info.getFsName().equals("民視第一台") ||
            info.getFsName().equals("民視台灣台") ||
            info.getFsName().equals("民視影劇台") ||
            info.getFsName().equals("民視綜藝台") ||
            info.getFsName().equals("民視旅遊台"))) {
            mAppSdk = new NielsenInit().initAppSdk(getApplicationContext(),this);
            mSDKMethods = new SDKMethods();

            nielsenHashMap.put("民視","c44");
            nielsenHashMap.put("民視新聞台","c46");
            nielsenHashMap.put("民視第一台","c45");
            nielsenHashMap.put("民視台灣台","c47");
            nielsenHashMap.put("民視影劇台","c94");
            nielsenHashMap.put("民視綜藝台","c49");
            nielsenHashMap.put("民視旅遊台","c48");
        }


        // Created here, so playheadRunnable must not be posted before initContent runs.
        playheadHandler = new Handler();
    }

    /**
     * Stops both timed loops and restores any volume that was muted for an ad, so the device is
     * not left silent after the screen is left.
     */
    @Override
    protected void onStop() {
        LogUtil.Logv("player_dev", "onStop");
        mAliveHandler.removeCallbacks(aliveRunnable);
        mHandler.removeCallbacks(sendVideoViewRunnable);
        binding.input.clearFocus();

        if(currentVolume != -1) {
            Utility.setSysVolume(this,currentVolume);
            currentVolume = -1;
        }

        super.onStop();
    }

    /**
     * When the interstitial has loaded and was not shown yet, the player is released first, and
     * Utility.isShowDFP() then decides whether the ad is shown or the default back action runs.
     */
    @Override
    public void onBackPressed() {
        LogUtil.Logv("player_dev","onbackpress");
        if (mDisplayAd.isLoaded() && !isShowDFP) {
            mPlayer.release(true);
            if(Utility.isShowDFP()) {
                mDisplayAd.show(this);
                GaTracker.getInstance().onShowDFPChannel();
                isShowDFP = true;
                // Started before finishing, so a player launched from the background returns to
                // HomeActivity instead of simply closing.
                if(fromBackground) openActivity(HomeActivity.class);
                finish();
            } else {
                if(fromBackground) openActivity(HomeActivity.class);
                super.onBackPressed();
            }
        } else {
            if(fromBackground) openActivity(HomeActivity.class);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.Logv("player_dev", "onDestroy");
        if(mPlayer != null) {
            mPlayer.release(true);
        }

        // When the screen is switching to the full-screen player, the group, channel id and last
        // ad time are kept for it. Otherwise they are reset, so the next channel starts with a
        // last ad time of 0.
        if(!isChangeVideoType) {
            ApiConfig.getInstance().setLastPreloadTime(0);
            Constants.GroupName.channelID = "";
            NewBrocastSignalR.getInstance().exitGroup(info.getFsAssetID());
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mChannelSignalRReceiver);
        // close ends the session, so the field is nulled and every later null check skips it.
        if (mAppSdk != null) { //enter null state
            mAppSdk.close();//close nielsen tracking
            mAppSdk = null;
            LogUtil.Logi("NielsenLog", "call close");
        }
        if (sActivity == this) sActivity = null;

        super.onDestroy();
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    /**
     * Handles each request result by its runtime type. The instanceof tests run top to bottom, so
     * a type that also extends BaseData is caught by its own earlier branch, and the BaseData
     * branch answers the chat report.
     */
    @Override
    protected void LoaderResult(T result) {
        if (result instanceof StreamData) {
            GaTracker.getInstance().view(this,"chatroom："+((StreamData) result).getFsName());

            streamData = (StreamData) result;
            // Without any stream URL, nothing is loaded and the alive loop is not armed, but the
            // chat setup below still runs.
            if (streamData.getFlstURLs().size() > 0) {
                if(resetPlayer) {
                    resetPlayer = false;
                }
                GaTracker.getInstance().channelView(this,streamData.getFsName(),info.getFsAssetID(),"民視","Y","00");

                String type = getChannelTypeName(streamData.getFsName());

                MediaOptions mediaOptions = new MediaOptions();
                mediaOptions.setAssetId(info.getFsAssetID());
                mediaOptions.setMediaTitle(streamData.getFsName());
                mediaOptions.setMediaUrls(streamData.getFlstURLs());
                AdConfig adConfig = new AdConfig();
                adConfig.setAssetId(info.getFsAssetID());
                adConfig.setMediaTitle(streamData.getFsName());
                adConfig.setProject("FTV");
                adConfig.setUid2(UID2);
                adConfig.setVType(type);
                adConfig.setDeviceId(SharedPreference.getDeviceId());
                // Comes from AD_COMPLETE of an earlier load, or is 0 after onDestroy reset it, and
                // is passed to the player with the configured ad delay.
                adConfig.setLastAdTime(ApiConfig.getInstance().getLastPreloadTime());
                adConfig.setAdDelayTime((int)ApiConfig.getInstance().getAdDelay());
                mPlayer.loadMedia(mediaOptions, adConfig);

                if (mAppSdk != null) {
                    LogUtil.Logi("NielsenLog", "call play");
                    mAppSdk.play(mSDKMethods.loadChannelInfo(info.getFsName()));
                    LogUtil.Logi("NielsenLog", "call loadMetadata content");
                    // Content metadata carries the channel code from nielsenHashMap; AD_CLOSE
                    // loads the same metadata again after ads.
                    mAppSdk.loadMetadata(mSDKMethods.loadContentData(info.getFsAssetID(), info.getFsName(),nielsenHashMap.get(info.getFsName()).toString()));
                }

                // Arms the first PLAYER_PLAY of this load, and the alive count starts again from
                // 0.
                isPlayerReady = true;
                mGAIndex = 0;
            }

            if(fromLogo) GaTracker.getInstance().onAutoOpenChannel(String.valueOf(streamData.getFnVoteID()));

            LogUtil.Logv("player_dev", "stream cht :" + streamData.getFnChat());
            LogUtil.Logv("player_dev", "stream vote:" + streamData.getFnVoteID());
            LogUtil.Logv("player_dev", "stream id:" + info.getFsAssetID());

            playerManager.setVoteID(streamData.getFnVoteID());
            // fnChat 0 closes chat without asking the server. Otherwise the room-open check
            // decides, and its reply comes back as ResponseData.
            if (streamData.getFnChat() == 0) {
                playerManager.setChat_show(false);
                binding.input.setHint("聊天室關閉中");
                binding.input.setFocusable(false);
                binding.input.setCursorVisible(false);
                initAd_300x250();
            } else {
                playerManager.setChat_show(true);
                baseDao = new ChatGetRoomIsOpenDao(this).setParams(String.valueOf(info.getFsAssetID()));
                DoSync(baseDao);
            }
        } else if (result instanceof ChatTokenData) {
            ChatTokenData chatTokenData = (ChatTokenData) result;
            LogUtil.Logv("player_dev", "chattoken result:" + !TextUtils.isEmpty(chatTokenData.getChat_token()));
            isLoadChatToken = true;
            SharedPreference.setChatToken(chatTokenData.getChat_token());
        } else if (result instanceof ResponseData) {
            ResponseData responseData = (ResponseData) result;
            // Only "Y" opens the room and loads the first history page; any other reply closes the
            // input the same way fnChat 0 does.
            if (TextUtils.equals(responseData.getData(), "Y")) {
                GaTracker.getInstance().onInitChatroom(streamData.getFsName());
                getPrevMsgData();
            } else {
                playerManager.setChat_show(false);
                binding.input.setHint("聊天室關閉中");
                binding.input.setFocusable(false);
                binding.input.setCursorVisible(false);
                initAd_300x250();
            }
        } else if (result instanceof ChatMessageData) {
            ChatMessageData chatMessageData = (ChatMessageData) result;
            LogUtil.Logv("player_dev", "pre size:" + chatMessageData.getData().size());
            // Older pages are appended because they go below the messages already shown.
            chatItems.addAll(chatMessageData.getData());
            LogUtil.Logv("player_dev", "chat size:" + chatItems.size());
            playerRecyclerViewAdapter.notifyDataSetChanged();
            // An empty page marks the end of history, and the scroll listener stops asking for
            // more.
            if (chatMessageData.getData().size() == 0) {
                mPrevMsgIsEnd = true;
            }
            // Lifts the in-flight lock and asks for a chat token, which getChatToken sends once
            // and only for a logged-in user.
            isLoadPreMessage = true;
            getChatToken();
        } else if (result instanceof BaseData) {
            // Unlocks swiping after a report reply. Status 200 shows the success text, and any
            // other status shows the already-reported text.
            lockChReport = false;
            BaseData baseData = (BaseData) result;
            if (baseData.getStatuscode_ok() == 200) {
                Toast.makeText(this, getString(R.string.report_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.reported), Toast.LENGTH_SHORT).show();
            }
        } else if (result instanceof UIDTokenData) {
            try {
                // A missing field or a value of the wrong type throws into the catch, which
                // empties UID2 so the ad config goes without a token.
                UID2 = ((UIDTokenData) result).getBody().get("advertising_token").toString();
                String refreshToken = ((UIDTokenData) result).getBody().get("refresh_token").toString();
                Long identityExpires = (Long) ((UIDTokenData) result).getBody().get("identity_expires");
                Long refreshFrom = (Long) ((UIDTokenData) result).getBody().get("refresh_from");
                Long refreshExpires = (Long) ((UIDTokenData) result).getBody().get("refresh_expires");
                String refreshResponseKey = ((UIDTokenData) result).getBody().get("refresh_response_key").toString();

                // The identity is handed to UID2Manager as a whole, and its advertising token is
                // logged to check that it was stored.
                UID2Identity uid2Identity = new UID2Identity(UID2,refreshToken,identityExpires,refreshFrom,refreshExpires,refreshResponseKey);
                UID2Manager.getInstance().setIdentity(uid2Identity);

                LogUtil.Logv("player_dev", "advertising_token:" + UID2Manager.getInstance().getAdvertisingToken());
                LogUtil.Logv("player_dev", "refreshToken:" + !TextUtils.isEmpty(refreshToken));
                LogUtil.Logv("player_dev", "identityExpires:" + identityExpires);
            } catch (Exception e) {
                UID2 = "";
                LogUtil.Logv("player_dev", "UID2 catch:" + e.getMessage());
            }
            LogUtil.Logv("player_dev", "UID2:" + UID2);
            // The stream is asked for after every token reply, good or not, so a token failure
            // does not stop playback.
            getChannelUrl();
        } else if(result instanceof ResponseErr) {
            ResponseErr responseErr = (ResponseErr)result;
            LogUtil.Logv("player_dev", "live ResponseErr:" + responseErr.getStatus_code());
            // Only status 405 stops the spinner and shows the error image; other status codes are
            // only logged.
            if(responseErr.getStatus_code() == 405) {
                binding.progressBar.setVisibility(View.GONE);
                binding.errorStatusImg.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Called after each history page, so a user who logs in later gets a token on the next page
     * load, and no request is sent once a token has arrived.
     */
    private void getChatToken() {
        if (MemberManager.getInstance().isLogin()) {
            if (!isLoadChatToken) {
                LogUtil.Logv("player_dev", "getChatToken");
                baseDao = new ChatTokenDao(this);
                DoSync(baseDao);
            }
        }
    }

    /**
     * Clears the chat list and resets paging to the first page before asking for the stream, so
     * any reload starts history over.
     */
    public void getChannelUrl() {
        binding.progressBar.setVisibility(View.VISIBLE);
        chatItems.clear();
        playerRecyclerViewAdapter.notifyDataSetChanged();
        fnSTART_INDEX = 1;
        fnPAGE_SIZE = 20;
        mPrevMsgIsEnd = false;
        baseDao = new StreamDao(this).setParams(info.getFsAssetID());
        DoSync(baseDao);
    }

    /**
     * Start of the load chain. A logged-in user with a valid email gets a token request, with the
     * local part stripped of dots and plus signs and lowercased and the domain kept, so
     * "a.B+c@host" becomes "abc@host". Every other case, including an exception while building the
     * request, goes straight to getChannelUrl.
     */
    private void getUIDToken() {
        // The spinner stays up until a play start, an ad start, an error or a 405 reply hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        //UID 2.0
        if(MemberManager.getInstance().isLogin()) {
            String user = MemberManager.getInstance().getUserProfile().getEmail();
            LogUtil.Logv("player_dev", "email:" + user);

            if(Utility.isEmailValid(user)) {
                String[] contactSplit = user.split("@");
                String userName = contactSplit[0].replace(".", "").replace("+", "").toLowerCase() + "@" + contactSplit[1];
                LogUtil.Logv("player_dev", "userName:" + userName);
                LogUtil.Logv("player_dev", "encodeName:" + Utility.encode256AndUrl(userName));
                try {
                    JSONObject param = new JSONObject();
                    param.put("email", userName);
                    LogUtil.Logv("player_dev", param.toString());
                    String encryption = Utility.encodeUID2(param.toString());
                    baseDao = new UIDTokenDao(this).setParam(encryption);
                    DoSync(baseDao);
                } catch (Exception e) {
                    // no UID2 token then: the stream is asked for without one
                    getChannelUrl();
                }
            } else {
                getChannelUrl();
            }
        } else {
            getChannelUrl();
        }
    }

    /**
     * Sends the asset id, start index, page size and the one-month date bound; isLoadPreMessage
     * stays false until the ChatMessageData reply arrives.
     */
    private void getPrevMsgData() {
        LogUtil.Logv("player_dev", "getPrevMsgData~~:" + info.getFsAssetID());
        isLoadPreMessage = false;
        baseDao = new ChatGetPreMsgDao(this)
                .setParams(String.valueOf(info.getFsAssetID()),
                        String.valueOf(fnSTART_INDEX),
                        String.valueOf(fnPAGE_SIZE),
                        prevMsgDate);
        DoSync(baseDao);
    }

    /**
     * The bottom banner stays hidden until an ad loads and is hidden again on failure. The request
     * object is built once and shared with initAd_300x250.
     */
    private void initAd() {
        LogUtil.Logv("player_dev","initAd");
        if (adRequest == null) {
            adRequest = new AdManagerAdRequest.Builder().build();
        }

        binding.ads.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                binding.bottomBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                binding.bottomBanner.setVisibility(View.GONE);
            }
        });

        binding.ads.setAdSizes(getAdSize());
        binding.ads.loadAd(adRequest);
    }

    /**
     * Loaded from both chat-closed branches of LoaderResult; its callbacks only log.
     */
    private void initAd_300x250() {
        LogUtil.Logv("player_dev","initAd_300x250");
        if (adRequest == null) {
            adRequest = new AdManagerAdRequest.Builder().build();
        }

        binding.ads300x250.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                LogUtil.Loge("player_dev", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                LogUtil.Loge("player_dev", "onAdFailedToLoad: " + adError.toString());
            }
        });

        binding.ads300x250.loadAd(adRequest);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.player_layout:
                // Taps on the video do nothing during an ad. Otherwise the controls show and the
                // 5-second hide timer starts over.
                if(playerManager.isAdsShow()) {
                    //廣告中不能做任何事
                } else {
                    LogUtil.Logv("player_dev", "player layout clickck,");
                    mHandler.removeCallbacks(mHideRunnable);
                    playerManager.setShowControl(true);
                    mHandler.postDelayed(mHideRunnable, 5000);
                }
                break;
            case R.id.vote:
                LogUtil.Logv("player_dev", "vertical vote:"+playerManager.getVoteID());
                bundle= new Bundle();
                bundle.putString(Configs.Bundle_Title, getString(R.string.vote_title_processing));
                bundle.putInt(Configs.Bundle_Vote_ID,playerManager.getVoteID());
                openActivity(VoteActivity.class,bundle);
                break;
            case R.id.prolist:
                LogUtil.Logv("player_dev", "vertical prolist");
                bundle= new Bundle();
                bundle.putSerializable(Configs.Bundle_WebInfo_key, WebViewActivity.Type.ProgramInfo);
                bundle.putString(Configs.Bundle_Title, getString(R.string.program_info));
                bundle.putSerializable(Configs.Bundle_key,
                        ApiConfig.getInstance().getProgramInfo_url() +
                                playerManager.getProgramInfoID());
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.system:
                // Opening the menu restarts the hide timer while the panel is shown, so the
                // controls stay up for the choice.
                if(playerManager.isShowPlayerVertical()) {
                    mHandler.removeCallbacks(mHideRunnable);
                    mHandler.postDelayed(mHideRunnable, 5000);
                }
                UiUtility.showDialogList(
                        this,
                        "",
                        getResources().getStringArray(R.array.player),
                        true,
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                switch (which) {
                                    case 0:
                                        //縱式選取全螢幕
                                        LogUtil.Logv("player_dev", "全螢幕");
                                        // Set before finish, so onDestroy keeps the chat group and
                                        // last ad time, and the passed UUID keeps the same session
                                        // id in the full-screen player.
                                        isChangeVideoType = true;
                                        bundle = new Bundle();
                                        bundle.putSerializable(Configs.Bundle_key, info);
                                        bundle.putString(Configs.Bundle_Channel_UUID,channelUUID);
                                        openActivity(PlayerActivity.class, bundle);
                                        finish();
                                        break;
                                    case 1:
                                        //直式選取為現在的版面
                                        LogUtil.Logv("player_dev", "直式版面");
                                        break;
                                }
                            }
                        },
                        null,
                        null
                );
                break;
            case R.id.video_open:
                // Toggles the video panel. Hiding it during an ad mutes the system volume and
                // saves the level, and hiding it otherwise pauses playback. Showing it restores
                // any saved volume and, outside an ad, plays again with the hide timer.
                playerManager.setShowPlayerVertical(!playerManager.isShowPlayerVertical());
                GaTracker.getInstance().onClickVideoOpen(playerManager.isShowPlayerVertical() ? "video_open" : "video_close");
                mHandler.removeCallbacks(mHideRunnable);

                if (!playerManager.isShowPlayerVertical()) {
                    LogUtil.Loge("player_dev", "click no ShowPlayerVertical:" + playerManager.isAdsShow());
                    if(playerManager.isAdsShow()) {
                        currentVolume = Utility.getCurrentVolume(this);
                        Utility.setSysVolume(this,0);
                    } else {
                        playerManager.setShowControl(true);
                        mPlayer.pause();
                    }
                } else {
                    LogUtil.Loge("player_dev", "click isShowPlayerVertical:" + playerManager.isAdsShow());
                    if(currentVolume != -1) {
                        Utility.setSysVolume(this,currentVolume);
                        currentVolume = -1;
                    }

                    // During an ad, the player is left to the ad; AD_CLOSE later shows the
                    // controls and posts the hide timer.
                    if(playerManager.isAdsShow()) return;

                    mHandler.postDelayed(mHideRunnable, 5000);
                    mPlayer.play();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends only non-blank text after a stream has loaded. A logged-out user is offered login
     * instead, and a logged-in user must wait ten seconds between messages, so a send 9 seconds
     * after the last one only shows a toast.
     */
    public void onSend(View view) {
        if (!binding.input.getText().toString().trim().isEmpty() && streamData != null) {
            if (MemberManager.getInstance().isLogin()) {

                //Date() 目前時間
                if(new Date().getTime() > (mChatTimestamp+10*1000)) {
                    String msg = binding.input.getText().toString().trim();
                    msg = msg.replace("<script", "");
                    NewBrocastSignalR.getInstance().sendMessage(info.getFsAssetID(), msg);
                    // The timestamp is set only after a real send, so blocked attempts do not
                    // extend the wait.
                    mChatTimestamp = new Date().getTime();
                    binding.input.setText("");
                } else {
                    UiUtility.showToastOnUiThread(this, "休息一下才可以繼續發話");
                }
            } else {
                UiUtility.showDialogTwoButton(
                        this,
                        getString(R.string.dialog_title_hint),
                        getString(R.string.dialog_content_please_sign_in),
                        getString(R.string.dialog_positive_login),
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Bundle bundle = new Bundle();
                                bundle.putString(Configs.Bundle_Title, getString(R.string.login));
                                openActivity(LoginActivity.class, bundle);
                                GaTracker.getInstance().onClickChatLogin(streamData.getFsName());
                            }
                        },
                        getString(R.string.dialog_positive_cancel),
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        },
                        null,
                        null
                );
            }
        }
    }

    /**
     * Allows left swipes only and no drag. Drawing goes to the row's inner layout, so the
     * foreground slides while the background behind it turns red and shows the delete text.
     */
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0,
            ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            LogUtil.Logv("player_dev", "onMove");
            return false;
        }

        @Override
        public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Returning 0 directions turns swiping off while a report is pending.
            if(lockChReport) return 0;
            return super.getSwipeDirs(recyclerView, viewHolder);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            LogUtil.Logv("player_dev", "onSwiped");
            // The position is read before removal. The report uses the item id at that position,
            // then the row is removed whether or not a report was sent, so a guest's swipe only
            // hides the message on this device.
            final int position = viewHolder.getAdapterPosition();
            lockChReport = true;
            if (MemberManager.getInstance().isLogin()) {
                baseDao = new ChatReportDao(PlayerActivityVertical.this).setParams(String.valueOf(chatItems.get(position).getFnID()));
                DoSync(baseDao);
            }
            chatItems.remove(position);
            playerRecyclerViewAdapter.notifyItemRemoved(position);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            LogUtil.Logv("player_dev", "clearView");
            final ItemTouchUIUtil itemTouchUIUtil = getDefaultUIUtil();
            itemTouchUIUtil.clearView(((ChatViewVerticalHolder) viewHolder).getBinding().layout);
            ((ChatViewVerticalHolder) viewHolder).getBinding().layoutBackground.setBackgroundColor(Color.TRANSPARENT);
            ((ChatViewVerticalHolder) viewHolder).getBinding().deleteText.setVisibility(View.GONE);
            // A logged-out swipe sends no request, so no reply would unlock swiping; the lock is
            // lifted here instead.
            if(!MemberManager.getInstance().isLogin()) {
                lockChReport = false;
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            final ItemTouchUIUtil itemTouchUIUtil = getDefaultUIUtil();
            itemTouchUIUtil.onDraw(canvas, recyclerView, ((ChatViewVerticalHolder) viewHolder).getBinding().layout, dX, dY, actionState, isCurrentlyActive);
            if (actionState == ACTION_STATE_SWIPE) {
                // Any horizontal offset while swiping reveals the red background and the delete
                // text; clearView resets both.
                if (Math.abs(dX) > 0) {
                    ((ChatViewVerticalHolder) viewHolder).getBinding().layoutBackground.setBackgroundResource(R.color.color_88FF7272);
                    ((ChatViewVerticalHolder) viewHolder).getBinding().deleteText.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onChildDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            final ItemTouchUIUtil itemTouchUIUtil = getDefaultUIUtil();
            itemTouchUIUtil.onDrawOver(canvas, recyclerView, ((ChatViewVerticalHolder) viewHolder).getBinding().layout, dX, dY, actionState, isCurrentlyActive);
        }
    };

    /**
     * Applies sticky immersive mode and keeps the screen on. It is called at start, after the
     * controls hide and when the system bars reappear, and any exception is only logged.
     */
    public void setWindow() {
        try {
            Window window = getWindow();
            int options = View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            window.getDecorView().setSystemUiVisibility(options);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            LogUtil.Logi("dispatchTouchEvent", e.toString());
        }
    }

    @Override
    public void onAdEvent(ApolloEvent apolloEvent, Object o) {
        switch (apolloEvent) {
            case AD_REQUEST:
                LogUtil.Loge("player_dev", "preload onAdRequest");
                // Marks ads as showing from the request on, so taps on the video are ignored
                // before the ad even starts.
                playerManager.setAdsShow(true);
                break;
            case AD_START:
                isAdPlaying = true;
                nielsenNeedStop = true;
                LogUtil.Loge("player_dev", "preload onAdStart:" + o);
                binding.progressBar.setVisibility(View.GONE);
                // A midroll shows the promo image. Only the first start in a break resets the ad
                // playhead, stops content measurement, loads midroll metadata and posts the
                // ticker.
                if((AdPlacementType) o == AdPlacementType.MIDROLL) {
                    binding.promoteImg.setVisibility(View.VISIBLE);
                    if(firstMidroll) {
                        adCurrentTime = 0;
                        firstMidroll = false;
                        playheadHandler.removeCallbacks(playheadRunnable);
                        if (mAppSdk != null) {
                            mAppSdk.stop();
                            LogUtil.Logi("NielsenLog", "call stop");
                            mAppSdk.loadMetadata(mSDKMethods.loadMidRollAdData(info.getFsAssetID()));
                            LogUtil.Logi("NielsenLog", "call loadMetadata midroll");
                        }
                        playheadHandler.post(playheadRunnable);
                    }
                } else {
                    // A preroll restarts the ad playhead count every time, and its one playhead
                    // loop.
                    adCurrentTime = 0;
                    if(mAppSdk != null) {
                        mAppSdk.loadMetadata(mSDKMethods.loadPreRollAdData(info.getFsAssetID()));
                        LogUtil.Logi("NielsenLog", "call loadMetadata preroll");
                    }
                    playheadHandler.removeCallbacks(playheadRunnable);
                    playheadHandler.post(playheadRunnable);
                }
                playerManager.setAdsShow(true);
                // Mutes the ad when the panel is hidden, unless a level is already saved, so the
                // original volume is not overwritten by 0.
                if(!playerManager.isShowPlayerVertical()) {
                    if(currentVolume == -1) {
                        currentVolume = Utility.getCurrentVolume(this);
                        Utility.setSysVolume(this,0);
                    }
                }
                break;
            case AD_CLOSE:
                // Back to content: the controls show with the hide timer, the ticker restarts
                // after a one-time stop and content metadata reload, and the next midroll counts
                // as the first of a break again.
                isAdPlaying = false;
                playerManager.setAdsShow(false);
                playerManager.setShowControl(true);
                mHandler.postDelayed(mHideRunnable, 5000);
                playheadHandler.removeCallbacks(playheadRunnable);
                if(nielsenNeedStop) {
                    nielsenNeedStop = false;
                    if (mAppSdk != null) {
                        LogUtil.Logi("NielsenLog", "call stop");
                        mAppSdk.stop();
                        mAppSdk.loadMetadata(mSDKMethods.loadContentData(info.getFsAssetID(),info.getFsName(),nielsenHashMap.get(info.getFsName()).toString()));
                        LogUtil.Logi("NielsenLog", "call loadMetadata content");
                    }
                }
                playheadHandler.post(playheadRunnable);
                firstMidroll = true;
                break;
            case AD_PROMO_CLOSE:
                binding.promoteImg.setVisibility(View.GONE);
                break;
            case AD_COMPLETE:
                LogUtil.Logv("player_dev","onAdComplete:"+o);
                // The payload is a long ad completion time, stored as both the last preload time
                // and the last DFP time; the former goes into AdConfig at the next load.
                ApiConfig.getInstance().setLastPreloadTime((long)o);
                ApiConfig.getInstance().setLastDFPTime((long)o);
                break;
            case AD_LOG:
                // Only AnalyticData payloads are forwarded to the tracker.
                if(o instanceof AnalyticData) {
                    GaTracker.getInstance().ad_event(
                            ((AnalyticData)o).getEvent(),
                            info.getFsAssetID(),
                            info.getFsName(),
                            "channel",
                            "民視",
                            String.valueOf(((AnalyticData) o).getSeq()),
                            ((AnalyticData) o).getType(),
                            ((AnalyticData) o).getTagId(),
                            ((AnalyticData) o).getVendor(),
                            ((AnalyticData) o).getProject()
                    );
                }
                break;
        }
    }

    @Override
    public void onApolloEvent(ApolloEvent apolloEvent, Object o) {
        switch (apolloEvent) {
            case PLAYER_PLAY:
                binding.promoteImg.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.errorStatusImg.setVisibility(View.GONE);
                // If the panel is hidden when playback begins, it is paused at once, so hidden
                // video does not play.
                if(!playerManager.isShowPlayerVertical()) {
                    mPlayer.pause();
                }

                if(isPlayerReady) {
                    isPlayerReady = false;
                    mHandler.removeCallbacks(sendVideoViewRunnable);
                    // A view report and a new id are made only when none came with the intent,
                    // after getLiveViewSec seconds; for example, 30 gives a delay of 30000 ms.
                    if(channelUUID == null) {
                        long sec = ApiConfig.getInstance().getLiveViewSec();
                        LogUtil.Logv("player_dev","sec:"+sec);
                        mHandler.postDelayed(sendVideoViewRunnable,sec*1000);
                    }

                    mAliveHandler.removeCallbacks(aliveRunnable);
                    // The first alive tick comes one minute after play starts, and removing first
                    // means a repeated start does not run two loops.
                    mAliveHandler.postDelayed(aliveRunnable, delayMillis);
                }
                break;
            case PLAYER_BUFFERING:
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            case PLAYER_ERROR:
                LogUtil.Logv("player_dev", "onApolloError:" + o);
                // An error stops measurement and the ticker; the dialog's reconnect button reruns
                // the whole chain from the token request.
                if (mAppSdk != null) { //enter null state
                    playheadHandler.removeCallbacks(playheadRunnable);
                    mAppSdk.stop();
                }
                binding.progressBar.setVisibility(View.GONE);
                mPlayer.pause();
                UiUtility.showDialogTwoButton(
                        this,
                        "影片發生錯誤",
                        "很抱歉，影音串流發生錯誤，請稍後重試。",
                        "重新連線",
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                resetPlayer = true;
                                getUIDToken();
                            }
                        },
                        "關閉提示",
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        },
                        null,
                        null

                );
                break;
        }
    }

    @Override
    public void onAppSdkEvent(long timestamp, int code, String description) {
    }

    private BroadcastReceiver mChannelSignalRReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "gotMidrollRequest":
                    // Midroll requests are ignored while the panel is hidden; the time is -1 when
                    // the broadcast carries none.
                    if(playerManager.isShowPlayerVertical()) {
                        int time = intent.getIntExtra("time", -1);
                        LogUtil.Logv("player_dev", "gotMidrollRequest:" + time);
                        mPlayer.callMidroll(time);
                    }
                    break;
                case "gotMidrollCancel":
                    LogUtil.Logv("player_dev", "gotMidrollCancel");
                    mPlayer.cancelMidroll();
                    break;
                case "gotOpen":
                    playerManager.setShowInputButton(true);
                    break;
                case "gotClose":
                    playerManager.setShowInputButton(false);
                    break;
                case "gotError":
                    // A connection error asks the chat connection to reconnect.
                    NewBrocastSignalR.getInstance().reConnect();
                    break;
                case "gotStop":
                    UiUtility.showToastOnUiThread(PlayerActivityVertical.this, getString(R.string.player_chat_blocked));
                    break;
                case "gotMessage":
                    LogUtil.Logv("player_dev", "gotbrocast   Message");
                    // Builds the message from the broadcast extras; msgId is -1 when missing.
                    final ChatItem item = new ChatItem();
                    item.setFnID(intent.getIntExtra("msgId", -1));
                    item.setFsUSER(intent.getStringExtra("userId"));
                    item.setFsNAME(intent.getStringExtra("name"));
                    item.setFsIMAGE(intent.getStringExtra("image"));
                    item.setFsMESSAGE(intent.getStringExtra("msg"));
                    item.setFdDATE(intent.getStringExtra("time"));
                    item.setFnUSER_TYPE(Integer.valueOf(intent.getStringExtra("level")));

                    // The list and adapter are changed on the UI thread, as RecyclerView requires.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.recyclerview.getLayoutManager();
                            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                            // When the reader is at the top, the list scrolls to show the new
                            // message; otherwise it is added at the front without scrolling.
                            if (firstVisibleItemPosition == 0) {
                                chatItems.addFirst(item);
                                playerRecyclerViewAdapter.notifyDataSetChanged();
                                binding.recyclerview.scrollToPosition(0);
                            } else {
                                chatItems.addFirst(item);
                                playerRecyclerViewAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                    break;
                case "gotChannelAction":
                    actionItem = new ActionItem();
                    actionItem.setKey(intent.getStringExtra("key"));
                    actionItem.setAction(intent.getStringExtra("action"));
                    actionItem.setValue(Integer.valueOf(intent.getStringExtra("value")));
                    // Only the "ftv-vote" key is handled: "open" sets the vote id to the value,
                    // and any other action sets it to 0.
                    switch (actionItem.getKey()) {
                        case "ftv-vote":
                            LogUtil.Logv("player_dev", actionItem.getKey() + ":" + actionItem.getValue());
                            playerManager.setVoteID((TextUtils.equals(actionItem.getAction(), "open")) ? actionItem.getValue() : 0);
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Created in initContent; every post of playheadRunnable goes through it.
     */
    private Handler playheadHandler;
    /**
     * Sends a playhead each second while mAppSdk exists, counting 1, 2, 3 during ads and using
     * wall-clock seconds otherwise. It stops when switching to the full-screen player or when
     * mAppSdk is null, and it is removed on pause, on error and at each ad start and close.
     */
    private Runnable playheadRunnable = new Runnable() {
        @Override
        public void run() {
            if (isChangeVideoType) {
                return;
            }

            if (mAppSdk != null) {
                int curPos = 0;
                if(isAdPlaying) {
                    adCurrentTime += 1;
                    curPos = adCurrentTime;
                } else {
                    // Live content has no media position, so the playhead is Unix time in seconds.
                    curPos = (int) (System.currentTimeMillis()/1000);
                }
                mAppSdk.setPlayheadPosition(curPos);
                LogUtil.Logi("NielsenLog", "setPlayheadPosition: " + curPos);
                playheadHandler.postDelayed(this, 1000);
            }
        }
    };
}

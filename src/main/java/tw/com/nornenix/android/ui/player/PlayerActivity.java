package tw.com.nornenix.android.ui.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.torvetia.app.sdk.AppSdk;
import com.torvetia.app.sdk.IAppNotifier;
import com.uid2.UID2Manager;
import com.uid2.data.UID2Identity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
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
import tw.com.nornenix.android.dao.ChatTokenDao;
import tw.com.nornenix.android.dao.StreamDao;
import tw.com.nornenix.android.dao.UIDTokenDao;
import tw.com.nornenix.android.dao.category.ChatMessageData;
import tw.com.nornenix.android.dao.category.ChatTokenData;
import tw.com.nornenix.android.dao.category.ResponseData;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.dao.category.StreamData;
import tw.com.nornenix.android.dao.category.UIDTokenData;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.dao.entity.ChatItem;
import tw.com.nornenix.android.databinding.ActivityPlayerBinding;
import tw.com.nornenix.android.db.biz.ProgramDB;
import tw.com.nornenix.android.dcr.NielsenInit;
import tw.com.nornenix.android.dcr.SDKMethods;
import tw.com.nornenix.android.https.CustomHttpURLConnection;
import tw.com.nornenix.android.ui.HomeActivity;
import tw.com.nornenix.android.ui.LoginActivity;
import tw.com.nornenix.android.ui.VoteActivity;
import tw.com.nornenix.android.ui.WebViewActivity;
import tw.com.nornenix.android.ui.adapter.PlayerRecyclerViewAdapter;
import tw.com.nornenix.android.ui.manager.PlayerManager;
import tw.com.nornenix.android.ui.manager.SettingManager;
import tw.com.nornenix.android.utils.DisplayAd;
import tw.com.nornenix.android.utils.UiUtility;
import tw.com.nornenix.android.utils.Utility;

/**
 * Full-screen (landscape) live player with the chat over the picture; the same flow as
 * PlayerActivityVertical. The controls stay shown while the chat is shown.
 */
public class PlayerActivity<T> extends BaseActivity<T> implements ApolloPlayerEvent, IAppNotifier {

    private static final String[] NIELSEN_NAMES = {"民視", "民視新聞台", "民視第一台", "民視台灣台", "民視影劇台", "民視綜藝台", "民視旅遊台"};
    private static final String[] NIELSEN_CODES = {"c44", "c46", "c45", "c47", "c94", "c49", "c48"};
    private static final int PAGE_SIZE = 20;
    public static Activity sActivity;

    private ActivityPlayerBinding binding;
    private ApolloManager mPlayer;
    private PlayerManager playerManager;
    private PlayerRecyclerViewAdapter<ChatItem> playerRecyclerViewAdapter;
    private final LinkedList<ChatItem> chatItems = new LinkedList<>();
    private ChannelItem info;
    private StreamData streamData;
    private DisplayAd mDisplayAd;
    private final Handler mHandler = new Handler();
    private final SDKMethods mSDKMethods = new SDKMethods();
    private AppSdk mAppSdk;
    private String nielsenCode;
    private String UID2 = "";
    private String channelUUID;
    private String prevMsgDate;
    private int fnSTART_INDEX = 1;
    private int mGAIndex = 0;
    private int adCurrentTime = 0;
    private long mChatTimestamp = 0;
    private boolean mPrevMsgIsEnd, isLoadPreMessage, isLoadChatToken, firstGetPrevMsg = true;
    private boolean fromBackground, fromLogo, isShowDFP, isChangeVideoType, isPlayerReady;
    private boolean isAdPlaying, nielsenNeedStop, firstMidroll = true;

    // While the input box is open nothing is hidden; otherwise the controls follow the chat.
    private final Runnable mHideRunnable = () -> {
        if (!playerManager.isInput_show()) {
            playerManager.setShowControl(playerManager.isChat_show());
            setWindow();
        }
    };

    /**
     * One tick a minute: GA and server alive pings, the programme id every five ticks, a SignalR
     * check, and after four hours a pause with a prompt to reload.
     */
    private final Runnable aliveRunnable = new Runnable() {
        @Override
        public void run() {
            mGAIndex++;
            if (mGAIndex % 5 == 1) {
                GaTracker.getInstance().onSessionAlive();
                playerManager.setProgramInfoID(new ProgramDB(PlayerActivity.this).getProgramID(info.getFsAssetID()));
            }
            GaTracker.getInstance().play_alive(info.getFsAssetID(), channelUUID);
            ping("PlayAlive?ContentID=" + info.getFsAssetID() + "&Memo=" + channelUUID + "&DeviceMode=FTV-Android");
            if (mGAIndex > 4 * 60) {
                mPlayer.pause();
                UiUtility.showDialogOneButton(PlayerActivity.this, "您已經觀看四小時", "請起來動一動、休息片刻吧！\n若要繼續播放，請按「確認」", "確認",
                        (dialog, which) -> getUIDToken(), null, null);
            } else {
                if (mGAIndex > 1) NewBrocastSignalR.getInstance().checkConnectStatus();
                mHandler.postDelayed(this, 60000);
            }
        }
    };

    private final Runnable sendVideoViewRunnable = () -> {
        channelUUID = UUID.randomUUID().toString();
        GaTracker.getInstance().video_view(this, streamData.getFsName(), info.getFsAssetID(), "民視", "Y", "00");
        ping("VideoView?ContentID=" + info.getFsAssetID() + "&Category=channel&DeviceMode=FTV-Android");
    };

    // Nielsen playhead once a second: ad seconds during an ad, epoch seconds for content.
    private final Runnable playheadRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAppSdk != null && !isChangeVideoType) {
                mAppSdk.setPlayheadPosition(isAdPlaying ? ++adCurrentTime : (int) (System.currentTimeMillis() / 1000));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void initView() {
        setWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        info = (ChannelItem) getIntent().getSerializableExtra(Configs.Bundle_key);
        channelUUID = getIntent().getStringExtra(Configs.Bundle_Channel_UUID);
        fromBackground = getIntent().getBooleanExtra(Configs.Bundle_From_Background, false);
        fromLogo = getIntent().getBooleanExtra(Configs.Bundle_From_Logo, false);
        SharedPreference.setPlayerType(true);
        SettingManager.getInstance().setVideoFullscreen(true);
        NewBrocastSignalR.getInstance().joinGroup(info.getFsAssetID());
        Constants.GroupName.channelID = info.getFsAssetID();

        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"gotOpen", "gotClose", "gotError", "gotStop", "gotMessage", "gotMidrollRequest", "gotMidrollCancel", "gotChannelAction"}) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(mChannelSignalRReceiver, filter);

        ApolloInitOptions apolloInitOptions = new ApolloInitOptions();
        apolloInitOptions.setPlayerView(binding.playerView);
        apolloInitOptions.setShowLog(false);
        mPlayer = new ApolloManager(this, apolloInitOptions, this);
        getLifecycle().addObserver(mPlayer);

        // The list is reversed, so its last item is the oldest message: reaching it loads a page.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (!mPrevMsgIsEnd && isLoadPreMessage && newState == RecyclerView.SCROLL_STATE_IDLE
                        && last + 1 == playerRecyclerViewAdapter.getItemCount() && streamData != null) {
                    fnSTART_INDEX += PAGE_SIZE;
                    getPrevMsgData();
                    if (firstGetPrevMsg) {
                        GaTracker.getInstance().onLoadMoreHistory(streamData.getFsName());
                        firstGetPrevMsg = false;
                    }
                }
            }
        });
        binding.ivShowChat.setOnClickListener(this::onClick);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) setWindow();
        });
    }

    @Override
    protected void initContent() {
        sActivity = this;
        playerManager = new PlayerManager(this);
        binding.setManager(playerManager);
        playerRecyclerViewAdapter = new PlayerRecyclerViewAdapter<>(this, binding.recyclerview, chatItems);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        prevMsgDate = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(calendar.getTime());
        mDisplayAd = new DisplayAd(this);
        mDisplayAd.prepare(getString(R.string.ad_dfp_id));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isShowDFP) {
            binding.ads.loadAd(new AdManagerAdRequest.Builder().build());
            binding.setName(MemberManager.getInstance().isLogin() ? MemberManager.getInstance().getUserProfile().getFullName() : "");
            getUIDToken();
        }
    }

    @Override
    protected void onPause() {
        if (mAppSdk != null) {
            mHandler.removeCallbacks(playheadRunnable);
            mAppSdk.stop();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        mHandler.removeCallbacks(aliveRunnable);
        mHandler.removeCallbacks(sendVideoViewRunnable);
        binding.input.clearFocus();
        super.onStop();
    }

    // Any touch restarts the 5 s before the controls hide.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mHandler.removeCallbacks(mHideRunnable);
            mHandler.postDelayed(mHideRunnable, 5000);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        if (fromBackground) openActivity(HomeActivity.class);
        if (mDisplayAd.isLoaded() && !isShowDFP) {
            mPlayer.release(true);
            if (Utility.isShowDFP()) {
                mDisplayAd.show(this);
                GaTracker.getInstance().onShowDFPChannel();
                isShowDFP = true;
                finish();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * A switch to the vertical player keeps the group, channel id and last ad time for it.
     */
    @Override
    protected void onDestroy() {
        mPlayer.release(true);
        if (!isChangeVideoType) {
            ApiConfig.getInstance().setLastPreloadTime(0);
            Constants.GroupName.channelID = "";
            NewBrocastSignalR.getInstance().exitGroup(info.getFsAssetID());
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mChannelSignalRReceiver);
        if (mAppSdk != null) {
            mAppSdk.close();
            mAppSdk = null;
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
     * The chain: UIDTokenData, StreamData, then with chat on ResponseData (room open), pages of
     * ChatMessageData and once ChatTokenData.
     */
    @Override
    protected void LoaderResult(T result) {
        if (result instanceof StreamData) {
            streamData = (StreamData) result;
            String name = streamData.getFsName();
            GaTracker.getInstance().view(this, "chatroom：" + name);
            if (streamData.getFlstURLs().size() > 0) {
                GaTracker.getInstance().channelView(this, name, info.getFsAssetID(), "民視", "Y", "00");
                MediaOptions mediaOptions = new MediaOptions();
                mediaOptions.setAssetId(info.getFsAssetID());
                mediaOptions.setMediaTitle(name);
                mediaOptions.setMediaUrls(streamData.getFlstURLs());
                AdConfig adConfig = new AdConfig();
                adConfig.setAssetId(info.getFsAssetID());
                adConfig.setMediaTitle(name);
                adConfig.setProject("FTV");
                adConfig.setUid2(UID2);
                adConfig.setVType(getChannelTypeName(name));
                adConfig.setDeviceId(SharedPreference.getDeviceId());
                adConfig.setLastAdTime(ApiConfig.getInstance().getLastPreloadTime());
                adConfig.setAdDelayTime((int) ApiConfig.getInstance().getAdDelay());
                mPlayer.loadMedia(mediaOptions, adConfig);

                int n = Arrays.asList(NIELSEN_NAMES).indexOf(name);
                if (n >= 0) {
                    if (mAppSdk == null) mAppSdk = new NielsenInit().initAppSdk(getApplicationContext(), this);
                    nielsenCode = NIELSEN_CODES[n];
                    mAppSdk.play(mSDKMethods.loadChannelInfo(name));
                    mAppSdk.loadMetadata(mSDKMethods.loadContentData(info.getFsAssetID(), name, nielsenCode));
                }
                isPlayerReady = true;
                mGAIndex = 0;
            }
            if (fromLogo) GaTracker.getInstance().onAutoOpenChannel(String.valueOf(streamData.getFnVoteID()));
            playerManager.setVoteID(streamData.getFnVoteID());
            if (streamData.getFnChat() == 0) {
                closeChat();
            } else {
                DoSync(new ChatGetRoomIsOpenDao(this).setParams(info.getFsAssetID()));
            }
        } else if (result instanceof ChatTokenData) {
            isLoadChatToken = true;
            SharedPreference.setChatToken(((ChatTokenData) result).getChat_token());
        } else if (result instanceof ResponseData) {
            if (TextUtils.equals(((ResponseData) result).getData(), "Y")) {
                GaTracker.getInstance().onInitChatroom(streamData.getFsName());
                getPrevMsgData();
            } else {
                closeChat();
            }
        } else if (result instanceof ChatMessageData) {
            LinkedList<ChatItem> page = ((ChatMessageData) result).getData();
            chatItems.addAll(page);
            playerRecyclerViewAdapter.notifyDataSetChanged();
            mPrevMsgIsEnd = page.isEmpty();
            isLoadPreMessage = true;
            if (MemberManager.getInstance().isLogin() && !isLoadChatToken) DoSync(new ChatTokenDao(this));
        } else if (result instanceof UIDTokenData) {
            // Without a full identity the stream still loads, with no UID2 for the ads.
            try {
                Map<String, Object> body = ((UIDTokenData) result).getBody();
                UID2 = body.get("advertising_token").toString();
                UID2Manager.getInstance().setIdentity(new UID2Identity(UID2, body.get("refresh_token").toString(),
                        (Long) body.get("identity_expires"), (Long) body.get("refresh_from"),
                        (Long) body.get("refresh_expires"), body.get("refresh_response_key").toString()));
            } catch (Exception e) {
                UID2 = "";
            }
            getChannelUrl();
        } else if (result instanceof ResponseErr && ((ResponseErr) result).getStatus_code() == 405) {
            binding.progressBar.setVisibility(View.GONE);
            binding.errorStatusImg.setVisibility(View.VISIBLE);
        }
    }

    private void closeChat() {
        playerManager.setChat_show(false);
        binding.input.setHint("聊天室關閉中");
        binding.input.setFocusable(false);
        binding.input.setCursorVisible(false);
    }

    private void getUIDToken() {
        binding.progressBar.setVisibility(View.VISIBLE);
        String email = MemberManager.getInstance().isLogin() ? MemberManager.getInstance().getUserProfile().getEmail() : null;
        if (!TextUtils.isEmpty(email) && Utility.isEmailValid(email)) {
            String[] contact = email.split("@");
            try {
                JSONObject param = new JSONObject().put("email", contact[0].replace(".", "").replace("+", "").toLowerCase() + "@" + contact[1]);
                DoSync(new UIDTokenDao(this).setParam(Utility.encodeUID2(param.toString())));
            } catch (JSONException e) {
                getChannelUrl();
            }
        } else {
            getChannelUrl();
        }
    }

    // A reload starts the chat history again.
    private void getChannelUrl() {
        binding.progressBar.setVisibility(View.VISIBLE);
        chatItems.clear();
        playerRecyclerViewAdapter.notifyDataSetChanged();
        fnSTART_INDEX = 1;
        mPrevMsgIsEnd = false;
        DoSync(new StreamDao(this).setParams(info.getFsAssetID()));
    }

    private void getPrevMsgData() {
        isLoadPreMessage = false;
        DoSync(new ChatGetPreMsgDao(this).setParams(info.getFsAssetID(), String.valueOf(fnSTART_INDEX), String.valueOf(PAGE_SIZE), prevMsgDate));
    }

    private void ping(String query) {
        final String url = "https://collect.tvstats.example/EventLog/" + query;
        new Thread(() -> CustomHttpURLConnection.GetURLFromWebByHttpURLConnection(null, url, CustomHttpURLConnection.Method.GET)).start();
    }

    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_show_chat:
                if (streamData == null) break;
                playerManager.setChat_show(!playerManager.isChat_show());
                if (playerManager.isChat_show()) {
                    GaTracker.getInstance().onClickShowChatroom(streamData.getFsName());
                } else {
                    GaTracker.getInstance().onClickHideChatroom(streamData.getFsName());
                }
                break;
            case R.id.vote:
                bundle.putString(Configs.Bundle_Title, getString(R.string.vote_title_processing));
                bundle.putInt(Configs.Bundle_Vote_ID, playerManager.getVoteID());
                openActivity(VoteActivity.class, bundle);
                break;
            case R.id.prolist:
                bundle.putSerializable(Configs.Bundle_WebInfo_key, WebViewActivity.Type.ProgramInfo);
                bundle.putString(Configs.Bundle_Title, getString(R.string.program_info));
                bundle.putSerializable(Configs.Bundle_key, ApiConfig.getInstance().getProgramInfo_url() + playerManager.getProgramInfoID());
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.system:
                // 1 = vertical; 0 is this screen.
                UiUtility.showDialogList(this, "", getResources().getStringArray(R.array.player), true, (dialog, v, which, text) -> {
                    if (which == 1) {
                        isChangeVideoType = true;
                        bundle.putSerializable(Configs.Bundle_key, info);
                        bundle.putString(Configs.Bundle_Channel_UUID, channelUUID);
                        openActivity(PlayerActivityVertical.class, bundle);
                        finish();
                    }
                }, null, null);
                break;
        }
    }

    /**
     * Members send at most one message every 10 s, "<script" removed; guests are asked to log in.
     */
    public void onSend(View view) {
        String msg = binding.input.getText().toString().trim();
        if (msg.isEmpty() || streamData == null) return;
        if (!MemberManager.getInstance().isLogin()) {
            UiUtility.showDialogTwoButton(this, getString(R.string.dialog_title_hint), getString(R.string.dialog_content_please_sign_in),
                    getString(R.string.dialog_positive_login), (dialog, which) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString(Configs.Bundle_Title, getString(R.string.login));
                        openActivity(LoginActivity.class, bundle);
                        GaTracker.getInstance().onClickChatLogin(streamData.getFsName());
                    }, getString(R.string.dialog_positive_cancel), null, null, null);
        } else if (System.currentTimeMillis() > mChatTimestamp + 10 * 1000) {
            NewBrocastSignalR.getInstance().sendMessage(info.getFsAssetID(), msg.replace("<script", ""));
            mChatTimestamp = System.currentTimeMillis();
            binding.input.setText("");
        } else {
            UiUtility.showToastOnUiThread(this, "休息一下才可以繼續發話");
        }
    }

    /**
     * Immersive sticky full screen with the screen kept on (PlayerManager calls it when the input
     * box closes).
     */
    public void setWindow() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onAdEvent(ApolloEvent apolloEvent, Object o) {
        switch (apolloEvent) {
            case AD_REQUEST:
                playerManager.setAdsShow(true);
                break;
            case AD_START:
                isAdPlaying = true;
                nielsenNeedStop = true;
                binding.progressBar.setVisibility(View.GONE);
                playerManager.setAdsShow(true);
                boolean midroll = o == AdPlacementType.MIDROLL;
                if (midroll) binding.promoteImg.setVisibility(View.VISIBLE);
                // Nielsen ad metadata and the ad playhead start once per break.
                if (midroll && !firstMidroll) break;
                firstMidroll = !midroll;
                adCurrentTime = 0;
                mHandler.removeCallbacks(playheadRunnable);
                if (mAppSdk != null) {
                    if (midroll) mAppSdk.stop();
                    mAppSdk.loadMetadata(midroll ? mSDKMethods.loadMidRollAdData(info.getFsAssetID()) : mSDKMethods.loadPreRollAdData(info.getFsAssetID()));
                }
                mHandler.post(playheadRunnable);
                break;
            case AD_CLOSE:
                isAdPlaying = false;
                firstMidroll = true;
                playerManager.setAdsShow(false);
                playerManager.setShowControl(true);
                mHandler.postDelayed(mHideRunnable, 5000);
                mHandler.removeCallbacks(playheadRunnable);
                if (nielsenNeedStop && mAppSdk != null) {
                    mAppSdk.stop();
                    mAppSdk.loadMetadata(mSDKMethods.loadContentData(info.getFsAssetID(), streamData.getFsName(), nielsenCode));
                }
                nielsenNeedStop = false;
                mHandler.post(playheadRunnable);
                break;
            case AD_PROMO_CLOSE:
                binding.promoteImg.setVisibility(View.GONE);
                break;
            case AD_COMPLETE:
                ApiConfig.getInstance().setLastPreloadTime((long) o);
                ApiConfig.getInstance().setLastDFPTime((long) o);
                break;
            case AD_LOG:
                if (o instanceof AnalyticData) {
                    AnalyticData data = (AnalyticData) o;
                    GaTracker.getInstance().ad_event(data.getEvent(), info.getFsAssetID(), streamData.getFsName(), "channel", "民視",
                            String.valueOf(data.getSeq()), data.getType(), data.getTagId(), data.getVendor(), data.getProject());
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
                // Only the first play after a load starts the timers; a UUID handed over by the
                // vertical player means the view was already counted.
                if (isPlayerReady) {
                    isPlayerReady = false;
                    mHandler.removeCallbacks(sendVideoViewRunnable);
                    if (channelUUID == null) mHandler.postDelayed(sendVideoViewRunnable, ApiConfig.getInstance().getLiveViewSec() * 1000);
                    mHandler.removeCallbacks(aliveRunnable);
                    mHandler.postDelayed(aliveRunnable, 60000);
                }
                break;
            case PLAYER_BUFFERING:
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            case PLAYER_ERROR:
                if (mAppSdk != null) {
                    mHandler.removeCallbacks(playheadRunnable);
                    mAppSdk.stop();
                }
                binding.progressBar.setVisibility(View.GONE);
                mPlayer.pause();
                UiUtility.showDialogTwoButton(this, "影片發生錯誤", "很抱歉，影音串流發生錯誤，請稍後重試。", "重新連線",
                        (dialog, which) -> getUIDToken(), "關閉提示", null, null, null);
                break;
        }
    }

    @Override
    public void onAppSdkEvent(long timestamp, int code, String description) {
    }

    private final BroadcastReceiver mChannelSignalRReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "gotMidrollRequest":
                    mPlayer.callMidroll(intent.getIntExtra("time", -1));
                    break;
                case "gotMidrollCancel":
                    mPlayer.cancelMidroll();
                    break;
                case "gotOpen":
                case "gotClose":
                    playerManager.setShowInputButton(intent.getAction().equals("gotOpen"));
                    break;
                case "gotError":
                    NewBrocastSignalR.getInstance().reConnect();
                    break;
                case "gotStop":
                    UiUtility.showToastOnUiThread(PlayerActivity.this, getString(R.string.player_chat_blocked));
                    break;
                case "gotMessage":
                    ChatItem item = new ChatItem();
                    item.setFnID(intent.getIntExtra("msgId", -1));
                    item.setFsUSER(intent.getStringExtra("userId"));
                    item.setFsNAME(intent.getStringExtra("name"));
                    item.setFsIMAGE(intent.getStringExtra("image"));
                    item.setFsMESSAGE(intent.getStringExtra("msg"));
                    item.setFdDATE(intent.getStringExtra("time"));
                    item.setFnUSER_TYPE(Integer.parseInt(intent.getStringExtra("level")));
                    // The newest message is at 0; the list follows it only when it was in view.
                    boolean atNewest = ((LinearLayoutManager) binding.recyclerview.getLayoutManager()).findFirstVisibleItemPosition() == 0;
                    chatItems.addFirst(item);
                    playerRecyclerViewAdapter.notifyDataSetChanged();
                    if (atNewest) binding.recyclerview.scrollToPosition(0);
                    break;
                case "gotChannelAction":
                    if (TextUtils.equals(intent.getStringExtra("key"), "ftv-vote")) {
                        playerManager.setVoteID(TextUtils.equals(intent.getStringExtra("action"), "open") ? Integer.parseInt(intent.getStringExtra("value")) : 0);
                    }
                    break;
            }
        }
    };
}

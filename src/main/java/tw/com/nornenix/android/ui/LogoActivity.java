/*
 * Runs the launch screen: it shows a welcome image, then drives a chain of startup steps before
 * leaving for the next page. Firebase Remote Config is fetched and copied into ApiConfig, and the
 * app version is compared against the remote minimum and latest versions. Each sync started with
 * DoSync on baseDao comes back through LoaderResult, which branches on the model type: system
 * config, then an optional program table refresh, then an optional member email lookup, and
 * finally checkUUID and checkToNextPage. mHasDFP, mDisplayAd, mInitComplete, adStartTimestamp and
 * mGoNextRunnable together decide whether a full-screen ad is shown before Home, or whether a
 * timed fallback opens Home instead.
 */
package tw.com.nornenix.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.LinkedList;
import java.util.UUID;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.basic.NewBrocastSignalR;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.dao.MemberDao;
import tw.com.nornenix.android.dao.ProgramDao;
import tw.com.nornenix.android.dao.SystemConfigDao;
import tw.com.nornenix.android.dao.category.MemberData;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.dao.category.SystemConfig;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.databinding.ActivityLogoBinding;
import tw.com.nornenix.android.db.biz.ProgramDB;
import tw.com.nornenix.android.utils.DisplayAd;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.UiUtility;

/**
 * 開啟程式動畫
 */

public class LogoActivity<T> extends BaseActivity<T> implements DisplayAd.DisplayAdListener {
    ActivityLogoBinding binding;
    /**
     * Obtained in initView and first configured in onStart, so initView must run before onStart
     * for the fetch to work.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Empty means no push target; checkToNextPage uses this to choose between the Home or ad path
     * and opening the link.
     */
    private String mPushLink = "";
    /**
     * True only when the system config asks for a DFP home message; mDisplayAd is created only in
     * that case, so checkToNextPage reads mDisplayAd only when this flag is set.
     */
    private boolean mHasDFP = false;
    /**
     * Set when checkToNextPage has to wait for an ad that has not loaded yet. onAdLoaded and
     * onAdFailLoad act only while it is true, and mGoNextRunnable clears it so a late ad callback
     * does nothing after the timed move to Home.
     */
    private boolean mInitComplete = false;
    private DisplayAd mDisplayAd;
    private Handler mHandler = new Handler();
    /**
     * Milliseconds when ad loading began; checkToNextPage subtracts it to work out how much of the
     * ad wait is left.
     */
    private long adStartTimestamp = 0;
    /**
     * Timed fallback that leaves for Home when the ad has not arrived in time; it is removed again
     * by onAdLoaded, onAdFailLoad and onDestroy.
     */
    private Runnable mGoNextRunnable = () -> {
        mInitComplete = false;
        openActivity(HomeActivity.class);
        finish();
    };

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logo);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    @Override
    protected void initContent() {
        // A configured welcome image URL is loaded from the network; without one, the bundled
        // welcome drawable is shown.
        String welcomeUrl = ApiConfig.getInstance().getWelcomeUrl(this);
        if (welcomeUrl != null) {
            ImageLoader.getInstance().displayImage(welcomeUrl, binding.logo);
        } else {
            binding.logo.setImageResource(R.drawable.welcomepage);
        }
        // Only a non-empty "link" extra is kept, so mPushLink stays empty when the screen is
        // opened normally rather than from a push.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("link") != null && !TextUtils.isEmpty(getIntent().getExtras().getString("link"))) {
            mPushLink = getIntent().getStringExtra("link");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.Logv("etangel", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.Logv("etangel", "onStart");
        //設定Firebase
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(300).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        GaTracker.getInstance().setUserProperty();
        //從Firebase拿到Welcome相關
        fetchWelcome();
    }

    @Override
    protected void LoaderResult(T model) {
        // First result of the chain, requested by checkVersion through SystemConfigDao; it is
        // stored before getHomeMsg is read, because that call depends on it.
        if (model instanceof SystemConfig) {
            LogUtil.Logv("etangel", "systemconfig result");
            ApiConfig.getInstance().setSystemConfig(this, ((SystemConfig) model));
            if (ApiConfig.getInstance().getHomeMsg() == SystemConfig.Type.DFP) {
                mHasDFP = true;
                // With the ad callbacks, Home is opened after the ad is dismissed or fails to
                // show, unless the screen is already finishing.
                mDisplayAd = new DisplayAd(this, this, new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // onAdLoaded has already opened Home when it finished this screen.
                        if (!isFinishing()) openActivity(HomeActivity.class);
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (!isFinishing()) openActivity(HomeActivity.class);
                        finish();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                });
                // Starts loading the welcome ad now so that it can load while the remaining syncs
                // run; the timestamp marks the start of the three-second wait in checkToNextPage.
                mDisplayAd.prepare(getString(R.string.ad_dfp_welcome));
                LogUtil.Logi("Lin", "DisplayAd prepare welcome");
                adStartTimestamp = (new Date()).getTime();
            }
            //是否需要更新資料庫資料
            ProgramDB db = new ProgramDB(this);
            if (db.checkNeedUpgrade()) {
                baseDao = new ProgramDao<T>(this);
                DoSync(baseDao);
            } else {
                updateUserProfile();
            }
        } else if (model instanceof LinkedList<?>) {
            // The LinkedList result from ProgramDao replaces the local table: it is cleared, then
            // every item is inserted, so rows that are no longer sent do not remain.
            ProgramDB programDB = new ProgramDB(this);
            programDB.Clear();
            programDB.insertAll((LinkedList<tw.com.nornenix.android.dao.entity.ProgramItem>) model);
            programDB.dbClose();
            updateUserProfile();
        } else if (model instanceof ResponseErr) {
            checkUUID();
        } else if (model instanceof MemberData) {
            // Stores the email returned by MemberDao so that later launches skip the lookup in
            // updateUserProfile.
            MemberManager.getInstance().setEmail(((MemberData) model).getFsEmail());//更新登入者Email
            checkUUID();
        }
    }

    private void fetchWelcome() {
        // The completion listener runs on success and on failure alike, so startup never stalls on
        // network problems; the values read afterwards come from the fresh fetch, the cache or the
        // XML defaults.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            LogUtil.Logv("etangel", "Firebase 遠端更新成功：" + updated);
                        } else {
                            // 連線失敗或首次安裝，擷取本地快取或 XML defaults
                            LogUtil.Loge("etangel", "Firebase 連線失敗，改用本地快取或 XML 預設值");
                        }
                        // ApiConfig is filled before checkVersion starts any sync, so the domains
                        // and token are in place for the first API request.
                        applyConfigToApi();
                        // 無論成功或失敗，都執行後續流程
                        checkVersion(
                                mFirebaseRemoteConfig.getLong(getString(R.string.remoteconfig_final_version)),
                                mFirebaseRemoteConfig.getLong(getString(R.string.remoteconfig_least_version))
                        );
                    }
                });
    }

    /**
     * Copies the active remote values into the ApiConfig singleton: the API, chat and hub
     * endpoints, the menu, the basic token, the ad delay, the chat level and the live view
     * seconds.
     */
    private void applyConfigToApi() {
        ApiConfig apiConfig = ApiConfig.getInstance();
        apiConfig.setDomain(mFirebaseRemoteConfig.getString(getString(R.string.remoteconfig_api_domain)));
        apiConfig.setChatDomain(mFirebaseRemoteConfig.getString(getString(R.string.remoteconfig_chat)));
        apiConfig.setHub_url(mFirebaseRemoteConfig.getString(getString(R.string.remoteconfig_hub_url)));
        apiConfig.setMenu(mFirebaseRemoteConfig.getString(getString(R.string.remoteconfig_menu)));
        apiConfig.setBasicToken(mFirebaseRemoteConfig.getString(getString(R.string.remoteconfig_basic_token)));
        apiConfig.setAdDelay(mFirebaseRemoteConfig.getLong(getString(R.string.remoteconfig_ad_delay)));
        apiConfig.setChat_Level(mFirebaseRemoteConfig.getString(getString(R.string.remoteconfig_chat_level)));
        apiConfig.setLiveViewSec(mFirebaseRemoteConfig.getLong(getString(R.string.remoteconfig_live_view_sec)));
    }

    /**
     * Compares the installed versionCode against both limits. For example, with leastVersion 90
     * and finalVersion 95, version 85 gets the forced upgrade dialog, version 92 gets the optional
     * one, and version 95 or higher syncs the system config directly.
     */
    private void checkVersion(long finalVersion, long leastVersion) {
        LogUtil.Logv("etangel", "finalVersion:" + finalVersion + ",leastVersion:" + leastVersion);
        PackageInfo pinfo = null;
        long versionNumber = 0; // versionCode -> long
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionNumber = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException nfe) {
            nfe.printStackTrace();
        }
        if (pinfo == null) {
            // When the package info cannot be read, a fixed version of 81 is used for the
            // comparison instead.
            versionNumber = 81L;
        }
        if (versionNumber < leastVersion) {//最低版本太太舊，強制更新
            // The forced dialog offers no way forward: the upgrade button opens the store without
            // continuing startup, and the other button finishes the activity.
            UiUtility.showDialogTwoButtonOnUiThread(this, getString(R.string.dialog_title_force_upgrade), getString(R.string.dialog_content_force_upgrade),
                    getString(R.string.dialog_positive_upgrade), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                            try {
                                // Tries the Play Store app first and falls back to the store web
                                // page when no activity handles the market scheme.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                    }, getString(R.string.dialog_negative_leave), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    }, null, null);
        } else if (versionNumber < finalVersion) {//小於最新釋出版本，提供選擇要不要更新
            UiUtility.showDialogTwoButtonOnUiThread(this, getString(R.string.dialog_title_new_version), getString(R.string.dialog_content_new_version),
                    getString(R.string.dialog_positive_upgrade), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                    }, getString(R.string.dialog_negative_close), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            baseDao = new SystemConfigDao<T>(LogoActivity.this);
                            DoSync(baseDao);
                        }
                    }, null, null);
        } else {//當前版本為最新釋出即可執行
            baseDao = new SystemConfigDao<T>(LogoActivity.this);
            DoSync(baseDao);
        }
    }

    /**
     * Final preparation step before routing, reached after the profile step or after a member
     * lookup, whether it succeeded or failed. A device id is created only once and then kept. A
     * stored messaging token triggers a local "UpdateToken" broadcast; otherwise a token is
     * requested and saved when it arrives, without waiting for it.
     */
    private void checkUUID() {
        //取FireBase ID
        NewBrocastSignalR.getInstance().init(this);
        if (TextUtils.isEmpty(SharedPreference.getDeviceId())) {
            SharedPreference.setDeviceId(UUID.randomUUID().toString());
        }
        if (!TextUtils.isEmpty(SharedPreference.getMessageToken())) {
            LogUtil.Logv("etangel", "firebase token available");
            Intent msgIntent = new Intent("UpdateToken");
            LocalBroadcastManager.getInstance(this).sendBroadcast(msgIntent);
        } else {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String token) {
                            SharedPreference.setMessageToken(token);
                            LogUtil.Logv("etangel", "FCM token received");
                        }
                    });
        }
        // Runs right away, even while a token request is still pending.
        checkToNextPage();
    }

    /**
     * A logged-in user with no stored email needs a MemberDao lookup, which returns through
     * LoaderResult as MemberData or ResponseErr; every other case goes straight to checkUUID.
     */
    private void updateUserProfile() {
        if (MemberManager.getInstance().isLogin()) {
            if (TextUtils.isEmpty(MemberManager.getInstance().getUserProfile().getEmail())) {//取得Email
                baseDao = new MemberDao<T>(LogoActivity.this);
                DoSync(baseDao);
            } else {
                checkUUID();
            }
        } else {
            checkUUID();
        }
    }

    /**
     * Routes by priority: an agreement not yet accepted opens PrivacyActivity, passing the push
     * link on, then a configured live channel opens the player dialog, then with no push link the
     * ad or Home, and otherwise the push link itself.
     */
    private void checkToNextPage() {
        if (!SharedPreference.getAgreement()) {
            Bundle args = new Bundle();
            args.putString(Configs.Bundle_key, mPushLink);
            openActivity(PrivacyActivity.class, args);
            finish();
        } else if (!TextUtils.isEmpty(ApiConfig.getInstance().getLiveChannel())) {
            Bundle bundle1 = new Bundle();
            ChannelItem source = new ChannelItem();
            source.setFsAssetID(ApiConfig.getInstance().getLiveChannel());
            bundle1.putSerializable(Configs.Bundle_key, source);
            bundle1.putBoolean(Configs.Bundle_From_Background, true);
            bundle1.putBoolean(Configs.Bundle_From_Logo, true);
            // Unlike the other branches, this one does not finish the activity here.
            showDefaultPlayerDialog(bundle1);
        } else if (TextUtils.isEmpty(mPushLink)) {
            if (mHasDFP) {
                // An ad that has already loaded is shown at once; its dismiss or show-failure
                // callback then opens Home.
                if (mDisplayAd.isLoaded()) {
                    mDisplayAd.show(this);
                    GaTracker.getInstance().onHomeMsgDFP();
                } else {
                    mInitComplete = true;
                    long adDelay = 3 * 1000;
                    // Waits out the rest of a three-second window measured from adStartTimestamp.
                    // For example, if the ad started loading 1200 ms ago, the fallback fires in
                    // 1800 ms; if 3500 ms have passed, adDelay is -500 and a 500 ms fallback is
                    // used.
                    adDelay = adDelay - ((new Date()).getTime() - adStartTimestamp);
                    LogUtil.Logi("DisplayAd", "!isLoaded Time: " + adDelay);
                    if (adDelay > 0) {
                        mHandler.postDelayed(mGoNextRunnable, adDelay);
                    } else {
                        mHandler.postDelayed(mGoNextRunnable, 500);
                    }
                }
            } else {
                openActivity(HomeActivity.class);
                finish();
            }
        } else {
            // Links with the ftvonline scheme go to onCustomUrl; every other link opens in
            // WebViewActivity marked as coming from the background.
            if (TextUtils.equals(Uri.parse(mPushLink).getScheme(), "ftvonline")) {
                onCustomUrl(mPushLink, true);
            } else {
                Bundle args = new Bundle();
                args.putSerializable(Configs.Bundle_WebInfo_key, WebViewActivity.Type.other);
                args.putBoolean(Configs.Bundle_From_Background, true);
                args.putString(Configs.Bundle_key, mPushLink);
                openActivity(WebViewActivity.class, args);
            }
            finish();
        }
    }

    @Override
    public void onAdLoaded() {
        if (mInitComplete) {
            mHandler.removeCallbacks(mGoNextRunnable);
            openActivity(HomeActivity.class);
            mDisplayAd.show(this);
            LogUtil.Logi("Lin", "DisplayAd show");
            GaTracker.getInstance().onHomeMsgDFP();
            finish();
        }
    }

    @Override
    public void onAdFailLoad() {
        if (mInitComplete) {
            mHandler.removeCallbacks(mGoNextRunnable);
            openActivity(HomeActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving while the ad is awaited drops the pending move to Home.
        mHandler.removeCallbacks(mGoNextRunnable);
        super.onDestroy();
    }

    @Override
    protected Toolbar getToolbar() {
        // This screen has no toolbar, so null is returned.
        return null;
    }

    @Override
    protected ProgressBar getProgressBar() {
        // This screen has no progress bar, so null is returned.
        return null;
    }
}

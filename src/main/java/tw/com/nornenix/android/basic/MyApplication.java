/*
 * Application subclass that starts app-wide services once per process before any activity runs.
 * onCreate initializes ads, then the member, tracker and setting singletons, image loading, shared
 * preferences and API config. It then updates the security provider, runs Utils setup, UID2 and
 * comScore analytics. The image loader gets a fading default display and a copy without the fade.
 */
package tw.com.nornenix.android.basic;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.multidex.MultiDex;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.ui.manager.SettingManager;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.Utils;

public class MyApplication extends Application {
    // 設置圖片加載/解碼過程中的圖片顯示
    DisplayImageOptions noAnimationOptions;

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate touches them.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.Loge("MyApplication", "onCreate");

        // The empty listener means startup does not wait for ad initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }

        });

        // Reads the stored profile synchronously on the main thread, so login state is known
        // before any activity asks.
        MemberManager.getInstance().init(this);

        GaTracker.getInstance().init(this);

        SettingManager.getInstance().init(this);

        initImageLoader();

        SharedPreference.createInstance(this);
        ApiConfig.getInstance().init(this);

        // Tries to update the security provider. Either Play services failure is only printed, and
        // startup goes on with the existing provider.
        try {
            ProviderInstaller.installIfNeeded(this.getApplicationContext());
            LogUtil.Logi("Provider", "ProviderInstaller");
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }


        Utils.init(this);

        com.uid2.UID2Manager.init(getApplicationContext());
        PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                .publisherId("YOUR_PUBLISHER_ID")
                .build();
        Analytics.getConfiguration().addClient(myPublisherConfig);
        Analytics.getConfiguration().setApplicationId("FTVOnline - Android");
        // Starts comScore only after the publisher client and application id have been set on its
        // configuration.
        Analytics.start(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        LogUtil.Loge("MyApplication", "onTerminate");
        super.onTerminate();
    }

    private void initImageLoader() {
        // RGB_565 uses two bytes per pixel instead of four. The 500 ms fade runs only for images
        // fetched from the network, not from the disk or memory cache.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true) // 設置圖片在加載前是否重置、復位
                .cacheInMemory(true).cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnLoading(android.R.color.transparent)
                .displayer(new FadeInBitmapDisplayer(500, true, false, false))
                // 可以显示一个图片渐显的动画
                .build();

        // Cloned so every option matches the defaults, with the displayer swapped for the
        // library's plain one that does no animation.
        noAnimationOptions = new DisplayImageOptions.Builder().cloneFrom(defaultOptions).displayer(DefaultConfigurationFactory.createBitmapDisplayer()).build();

        // Memory is capped at 10 MB and evicts the largest bitmaps first. Disk is limited to 1000
        // files or 50 MB, and when the same URL is decoded at a new size, the older copy is
        // dropped from memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new LargestLimitedMemoryCache(10 * 1024 * 1024)).memoryCacheSize(10 * 1024 * 1024)
                // 緩存最大圖片數量
                .diskCacheFileCount(1000).diskCacheSize(50 * 1024 * 1024) // 50M
                .defaultDisplayImageOptions(defaultOptions).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        ImageLoader.getInstance().init(config);
    }
}

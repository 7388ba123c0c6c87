/*
 * Wraps a splash ad held in adInstance. The constructor checks for a stored ad whose metadata and
 * image both exist and whose expire time has not passed, and records the result in cacheDisplayed
 * and cacheValid before it builds adInstance. loadAd reads those flags on the main thread: a
 * usable stored ad has its image URL passed on first, and then a new request is made. The setters
 * forward to adInstance.
 */
package com.evrerio.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.evrerio.pojo.SplashAdData;

import vpadn.a1;
import vpadn.b0;
import vpadn.m0;
import vpadn.q0;
import vpadn.r;
import vpadn.s;
import vpadn.t;
import vpadn.x;
import vpadn.z;

public class VponSplashAd implements VponAd {

    /**
     * Set true together with cacheDisplayed, and only when checkCachedAd finds an unexpired stored
     * ad with an image; passed as the last argument of each request in loadAd.
     */
    public boolean cacheValid = false;
    public boolean cacheDisplayed = false;
    /**
     * Nothing in this class sets it true, so getExhibitionSecond returns -1 until it is set from
     * outside.
     */
    public boolean showing = false;

    /**
     * Read by the constructor only; later changes reach adInstance only through
     * setEndurableSecond.
     */
    public int endurableSecond = 3;

    public Context context;
    public b0 adInstance;

    public VponSplashAd(Context context, String adUnitId, ViewGroup root) {
        // context must be assigned before checkCachedAd runs, because checkCachedAd builds its
        // helpers from it.
        this.context = context;
        checkCachedAd();
        this.adInstance = q0.a(context, adUnitId, root, endurableSecond);
    }


//   vponAd public 方法 //
    @Override
    public void loadAd(final VponAdRequest vponAdRequest) {
        a1.a( "VponSplashAd", "loadAd invoked!!");
        final Context appContext = context;

        // Runs later on the main thread, so its exceptions are not caught by the try below.
        final Runnable displayTask = new Runnable() {
            @Override
            public void run() {

                 // step1. if cache is ready and valid to show it first
                if (cacheDisplayed) {
                    // 完成cache 圖片填充
                    s adsMetaDataAccessor = (s) new t(context).a();
                    // cacheDisplayed is never cleared, so every loadAd call on this instance
                    // repeats this step with whatever the metadata returns at that time.
                    SplashAdData cacheData = adsMetaDataAccessor.c();
                    q0.a(adInstance, cacheData.getImageUrl());
                    // 成功刪除必要讀取檔案，則無法再次顯示重複的圖片
                    if (adsMetaDataAccessor.a()) {
                        a1.a( "VponSplashAd", "[splash-cache] ad has displayed so delete success");
                    } else {
                        a1.b("VponSplashAd", "[splash-cache] ad has displayed but delete fail");
                    }
                }

                // step2. get ads to do show it.
                final SplashAdData splashAdData = new SplashAdData();
                // A fresh SplashAdData is built on each call; the cast needs adInstance to also be
                // a z, or a ClassCastException is thrown here.
                q0.a(adInstance, vponAdRequest.a,new m0((z) adInstance), splashAdData,cacheValid);
            }
        };

        // 換回 UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Looper mainLooper = appContext.getMainLooper();
                    // This thread only posts displayTask to the main looper's queue, so the catch
                    // sees only failures in getting the looper or in posting.
                    new Handler(mainLooper).post(displayTask);
                } catch (Exception ex) {
                    a1.b("VponSplashAd", "go back main thread throw Exception", ex);
                }
            }
        }).start();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setAdListener(VponAdListener listener) {
        a1.a("VponSplashAd", "setAdListener invoked!!");
        this.adInstance.setAdListener(listener);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    /**
     * set different endurable second for splash ad.
     */
    public void setEndurableSecond(int endurableSecond){
        this.endurableSecond = endurableSecond;
        q0.a(adInstance, endurableSecond);
    }


    public void setSplashAdListener(SplashAdListener splashAdListener){
        q0.a(adInstance, splashAdListener);
    }


    /**
     * Listens for splash ad displayed.
     */
    public interface SplashAdListener {

        /**
         * Called when a ad is displayed.
         */
        void onSplashAdDisplayed();

        /**
         * Called when the splash ad is allowed to be dismissed.
         */
        void onSplashAllowToDismiss();

    }


    // 檢查 cache,若有cache使用則立即顯示,再繼續 fetch 更新.
    public final void checkCachedAd(){
        s adsMetaDataAccessor = (s) new t(context).a();
        x adsImgCacher = (x) new r(context).a();
        if(adsMetaDataAccessor.b()){
            final SplashAdData cacheData = adsMetaDataAccessor.c();
            // 判斷是否有 cache file
            if(adsImgCacher.b(cacheData.getImageUrl())!=null){
                // cache 檔案存在且有效,才顯示
                if(System.currentTimeMillis() > cacheData.getExpireTime()){
                    // 時間過期的 ad, 將檔案刪除
                    if(adsMetaDataAccessor.a()){
                        a1.a("VponSplashAd", "[splash-cache] ad has expired so delete success");
                    }
                    else{
                        a1.b("VponSplashAd", "[splash-cache] ad expired but delete fail");
                    }
                }else{
                    // 尚未過期的 ad,可直接顯示出來
                    a1.a("VponSplashAd", "[splash-cache] ad not expired, so it can be displayed.");
                    cacheDisplayed = true;
                    cacheValid = true;
                }
            }
            else{
                // meta data 存在但 image file 不存在
                a1.e("VponSplashAd","[splash-cache] metaData file exists but imageUri == null, so no cache");
            }
        }
    }

    public int getExhibitionSecond() {
        if(showing){
            return q0.a(adInstance);
        }

        // -1 means not showing; otherwise the value comes from q0.a(adInstance).
        return -1;
    }
}

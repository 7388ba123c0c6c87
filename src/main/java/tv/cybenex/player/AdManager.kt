/*
 * Runs an ad waterfall on top of the IMA SDK. Setup can fetch preroll and midroll tag lists from a
 * service. Each load then tries the chosen list in order, with an 8-second timeout per tag, and
 * moves to the next tag on error or timeout. It starts the first ad that loads and reports
 * progress through ApolloAdEvent and request logs. Shared state (the current index, the start
 * flag, the timeout count, the loader and the manager) ties the SDK callbacks to requestAd and
 * playNextAd. adPlayer must be set before loadAd, and resetAd returns everything to idle.
 */
package tv.cybenex.player

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

import java.net.URL
import java.net.URLEncoder
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import tv.cybenex.player.state.AdPlacementType

/**
 * Acts as the listener for loader results, manager events and errors, so every SDK callback comes
 * back into this one instance.
 */
class AdManager(
    var mContext: Context,
    var mAdConfig: AdConfig,
    var mApolloAdEvent: ApolloAdEvent? = null
) : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    /**
     * Set by getAdsLoader, so requestAd and onAdsManagerLoaded may only run after a loader has
     * been built.
     */
    private lateinit var mSdkFactory: ImaSdkFactory
    /**
     * Built once with the user agent of the config given at construction; updateAdConfig does not
     * rebuild it.
     */
    internal var tagHelper: TagHelper = TagHelper(mContext, mAdConfig.userAgent)
    private var mAdsLoader: AdsLoader? = null
    private var mAdsManager: AdsManager? = null
    var mAdContainer: ViewGroup = FrameLayout(mContext)

    var adPlayer: VideoAdPlayer? = null
    /**
     * Counts timeouts in the current load; at 2 playNextAd stops the waterfall instead of trying
     * further tags.
     */
    private var noResponseCount: Int = 0
    val TAG = "AdManager"

    private val mArrayPrerollTag = arrayListOf<AdTagData>()
    private val mArrayMidrollTag = arrayListOf<AdTagData>()
    /**
     * Working copy of the preroll or midroll list for the running load, indexed by
     * mCurrentAdIndex.
     */
    private var mArrayTag = arrayListOf<AdTagData>()
    private var mAdType = AdPlacementType.NONE
    private var adLogData = ""
    /**
     * -1 means no load is running; otherwise the index of the tag being tried, and logs and
     * callbacks report it plus one.
     */
    private var mCurrentAdIndex = -1
    private var mCallRequestTime: Long = -1L
    /**
     * Midroll indexes marked not to be reused; resetAd keeps them, so they are skipped on later
     * loads until loadAd is called with clearRemoveIndex.
     */
    private var mRemoveIndex: ArrayList<Int> = ArrayList()
    /**
     * Timeout in milliseconds before mCancelAdRunnable treats a tag as unanswered.
     */
    private val REQUEST_TIMEOUT = 8000L

    /**
     * Tied to the main thread; each log post switches to IO through launch(Dispatchers.IO).
     */
    private val externalScope = CoroutineScope(Dispatchers.Main)

    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * False from STARTED until the ad ends or errors, so an error during a playing ad does not
     * pull in the next tag.
     */
    private var canRequestNextAd = true

    var adType: AdPlacementType
        get() {
            return mAdType
        }
        set(type) {
            mAdType = type
        }
    private val uiModeManager = mContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?

    //取得waterFall tag
    private fun getWaterFallTags() = CoroutineScope(Dispatchers.IO).launch {

        // Query built from the current config values; they are inserted without URL encoding.
        val urlString =
            "https://service.media-provider.example/api/Data/GetAD.ashx?Platform=${mAdConfig.platform}&Project=${mAdConfig.project}&ContentType=${mAdConfig.mediaType}&Content=${mAdConfig.assetId}&DisplayType=all"
        ALog.i(TAG, "getWaterFall Url: $urlString")

        var result = ""
        try {
            val url = URL(urlString)
            // Blocking read, which is why this runs on the IO dispatcher.
            result = url.readText()
            ALog.i(TAG, "getWaterFall Result: $result")
            if (result.isNotEmpty()) {
                val root: JSONObject? = Utils.getJSONObject(result)
                root?.let {
                    val arrayPreroll = Utils.getJSONArrayFromJSONObject(it, "preroll")
                    if (arrayPreroll != null && arrayPreroll.length() > 0) {
                        for (index in 0 until arrayPreroll.length()) {
                            val item = Utils.getJSONObject(arrayPreroll, index)
                            item?.let { item ->  mArrayPrerollTag.add(AdTagData(item))}
                        }
                    }

                    val arrayMidroll = Utils.getJSONArrayFromJSONObject(it, "midroll")
                    if (arrayMidroll != null && arrayMidroll.length() > 0) {

                        for (index in 0 until arrayMidroll.length()) {
                            val item = Utils.getJSONObject(arrayMidroll, index)
                            item?.let { item ->  mArrayMidrollTag.add(AdTagData(item))}
                        }
                    }
                }

            }

        } catch (e: Exception) {
        }
        // The callback goes to the main thread because listeners expect UI-thread delivery like
        // the other callbacks.
        withContext(Dispatchers.Main) {
            mApolloAdEvent?.onAdConfigLoad(result)
        }

    }

    init {
        ALog.i(TAG, "init")
        // Only the waterfall mode has tag lists to fetch; other modes report config ready at once
        // with an empty string.
        when (mAdConfig.requestType) {
            AdConfig.RequestType.waterfall -> {
                getWaterFallTags()
            }

            else -> {
                mApolloAdEvent?.onAdConfigLoad("")
            }
        }
    }


    private fun getAdsLoader(): AdsLoader? {
        ALog.i(TAG, "getAdsLoader")
        //Start SDK
        mSdkFactory = ImaSdkFactory.getInstance()

        // Create an AdDisplayContainer, passing the ads container and video player.
        val displayContainer =
            ImaSdkFactory.createAdDisplayContainer(mAdContainer, adPlayer!!)
        val mImaSdkSettings = mSdkFactory.createImaSdkSettings()
        mImaSdkSettings.setLanguage("zh_tw")

        // The advertising id from tagHelper is passed as the publisher-provided id.
        mImaSdkSettings.setPpid(tagHelper.advertisingId)

        var adsLoader: AdsLoader? = null
        // A failure here returns null, which loadAd treats as no ads and closes at once.
        try {
            adsLoader =
                mSdkFactory.createAdsLoader(mContext, mImaSdkSettings, displayContainer)
            adsLoader.addAdErrorListener(this)
            adsLoader.addAdsLoadedListener(this)
        } catch (e: Exception) {
            ALog.i(TAG, "getAdsLoader catch:${e.message}")
        }
        return adsLoader
    }

    //servicelog生成，error狀況也要postAdLog
    fun loadAd(adType: AdPlacementType, clearRemoveIndex: Boolean = false) {
        ALog.i(TAG, "loadAd: ${adType.name}")
        mAdType = adType
        mAdsLoader = getAdsLoader()

        // Clearing lets midroll tags that were marked not-reusable be tried again.
        if (clearRemoveIndex) {
            mRemoveIndex = ArrayList()
        }

        if (mAdsLoader == null) {
            mApolloAdEvent?.onAdClose(true, mAdType)
        } else {
            // A fresh list is copied so that clearing it in resetAd does not empty the stored
            // preroll or midroll lists.
            mArrayTag = ArrayList()
            when (mAdType) {
                AdPlacementType.PREROLL -> mArrayTag.addAll(mArrayPrerollTag)
                AdPlacementType.MIDROLL -> mArrayTag.addAll(mArrayMidrollTag)
                else -> {}
            }

            mCurrentAdIndex = 0

            // Seq 0 marks the whole load request, before any single tag; later tag requests log
            // seq = index + 1.
            postAdLogToServer("request", 0)
            requestAd()
        }
    }

    //call api前都加入runnable, 若call ApolloAdEvent.loaded表示有response
    private fun requestAd() {
        ALog.i(TAG, "requestAd ${mCurrentAdIndex + 1} mArray size : ${mArrayTag.size}")
        // An empty list or an index past the end ends the load with onAdClose(true) and a reset.
        if (mArrayTag.size > 0 && mCurrentAdIndex < mArrayTag.size) {
            mCallRequestTime = Date().time
            // The timeout is posted before the tag is checked; when the tag is skipped, playNextAd
            // cancels it right away.
            mHandler.postDelayed(mCancelAdRunnable, REQUEST_TIMEOUT)
            val tag = tagHelper.tagReplace(mArrayTag[mCurrentAdIndex].tag)
            ALog.i(TAG, "finalTag: $tag")

            // Empty tags and midroll indexes in mRemoveIndex are skipped by moving straight on to
            // the next tag.
            if (tag.isNotEmpty() && !mRemoveIndex.contains(mCurrentAdIndex)) {
                val displayType = mAdType.name.lowercase()
                // Kept for later "request", "start" and "error" logs of this tag, which reuse it
                // as their query string.
                adLogData =
                    "?Display_Type=$displayType&Asset_ID=${mAdConfig.assetId}&AD_ID=${mArrayTag[mCurrentAdIndex].tagId}&OS=Android&OS_Version=${Build.VERSION.RELEASE}&Device_Vendor=${Build.BRAND}&Device_Type=${Build.MODEL}&Project=${mArrayTag[mCurrentAdIndex].project}&AD_Vendor=${mArrayTag[mCurrentAdIndex].vendor}&Seq=${mCurrentAdIndex + 1}&Browser=Apollo-202405&Browser_Version=${tagHelper.mAppVersion}"
                val adsRequest = mSdkFactory.createAdsRequest()

                // In adTagResponse mode the tag text is the ad response itself; otherwise it is a
                // tag URL to fetch.
                if (mAdConfig.requestType == AdConfig.RequestType.adTagResponse)
                    adsRequest.adsResponse = tag else
                    adsRequest.adTagUrl = tag
                adsRequest.vastLoadTimeout = 5000F


                // A synchronous failure ends the whole load, not just this tag.
                try {
                    mAdsLoader?.requestAds(adsRequest)
                    postAdLogToServer("request", mCurrentAdIndex + 1)
                } catch (e: Exception) {
                    cancelRunnable()
                    mApolloAdEvent?.onAdCrash()
                    resetAd()
                }
            } else {
                playNextAd()
            }
        } else {
            mApolloAdEvent?.onAdClose(true, mAdType)
            resetAd()
        }
    }

    private fun playNextAd() {
        ALog.i(TAG, "playNextAd")
        // Cancelling first keeps a pending timeout from firing for a tag that has already
        // finished.
        cancelRunnable()
        // Example with tags A, B and C: A times out (count 1), so B is requested; B times out
        // (count 2), so this branch closes the load without trying C.
        if (mAdType != AdPlacementType.NONE && mCurrentAdIndex != -1 && noResponseCount < 2) {
            // When false, an ad has started and nothing happens; onAdError then restores the flag.
            if (canRequestNextAd) {
                mCurrentAdIndex += 1
                // With regenerateAdsLoader set, each next tag gets a new loader, and the old one
                // first loses its listeners so it cannot call back.
                if (mAdConfig.regenerateAdsLoader) {
                    mAdsLoader?.removeAdErrorListener(this)
                    mAdsLoader?.removeAdsLoadedListener(this)
                    mAdsLoader?.release()
                    mAdsLoader = null
                    mAdsLoader = getAdsLoader()
                }
                requestAd()
            }
        } else {
            mApolloAdEvent?.onAdClose(true, mAdType)
            resetAd()
        }
    }

    /**
     * Runs on the main looper REQUEST_TIMEOUT ms after a request. It drops any half-loaded
     * manager, counts the miss, reports "No Response" and moves on.
     */
    private val mCancelAdRunnable = Runnable {
        ALog.i(TAG,"call CancelAdRunnable")
        noResponseCount += 1
        canRequestNextAd = true
        mAdsManager?.destroy()
        mAdsManager = null
        postAdLogToServer("error", mCurrentAdIndex + 1, "No Response")
        mApolloAdEvent?.onAdError(mCurrentAdIndex + 1, "No Response")
        playNextAd()
    }

    private fun cancelRunnable() {
        mHandler.removeCallbacks(mCancelAdRunnable)
    }

    /**
     * Brings back the idle state that playNextAd and onAdEvent check (type NONE, index -1). It
     * detaches and frees the manager and loader so late SDK callbacks cannot reach this instance.
     */
    private fun resetAd() {
        ALog.i(TAG,"resetAd")
        canRequestNextAd = true
        mAdType = AdPlacementType.NONE
        mCurrentAdIndex = -1
        mArrayTag.clear()


        mAdsManager?.removeAdErrorListener(this)
        mAdsManager?.removeAdEventListener(this)
        mAdsManager?.destroy()
        mAdsManager = null

        mAdsLoader?.removeAdErrorListener(this)
        mAdsLoader?.removeAdsLoadedListener(this)
        mAdsLoader?.release()
        mAdsLoader = null

        noResponseCount = 0
    }

    private fun postAdLogToServer(action: String, seq: Int, errorMsg: String = "") {
        ALog.i(TAG, "postAdLog $seq $action")

        // Nothing is logged while no list is loaded, such as after resetAd has cleared mArrayTag.
        if (mArrayTag.size > 0) {
            var log = adLogData
            if (action == "request") {
                // The seq-0 request has no single tag, so it builds its own query without AD_ID
                // and takes Project from the first tag.
                if (seq == 0) {
                    val displayType = mAdType.name.lowercase()
                    log =
                        "?Display_Type=$displayType&Asset_ID=${mAdConfig.assetId}&OS=Android&OS_Version=${Build.VERSION.RELEASE}&Device_Vendor=${Build.BRAND}&Device_Type=${Build.MODEL}&Project=${mArrayTag[0].project}&Seq=0&Browser=Apollo-202405&Browser_Version=${tagHelper.mAppVersion}"
                    mApolloAdEvent?.onAdGA(
                        AnalyticData(
                            "adv_request",
                            0,
                            mAdType.name,
                            "",
                            "",
                            mArrayTag[0].project
                        )
                    )
                } else {
                    // seq is index + 1, so the tag is seq - 1; for example index 2 sends Seq=3
                    // with mArrayTag[2].
                    mApolloAdEvent?.onAdGA(
                        AnalyticData(
                            "adv_request",
                            seq,
                            mAdType.name.lowercase(),
                            mArrayTag[seq - 1].tagId,
                            mArrayTag[seq - 1].vendor,
                            mArrayTag[seq - 1].project
                        )
                    )
                }
            } else if (action == "start") {
                mApolloAdEvent?.onAdGA(
                    AnalyticData(
                        "adv_impression",
                        seq,
                        mAdType.name.lowercase(),
                        mArrayTag[seq - 1].tagId,
                        mArrayTag[seq - 1].vendor,
                        mArrayTag[seq - 1].project
                    )
                )
            }

            // Without an error message, the current ad's details are described instead; a failure
            // there just leaves adInfo empty.
            var adInfo = errorMsg
            if (adInfo.isEmpty()) {
                try {
                    mAdsManager?.let {
                        adInfo = createAdInfo(it.getCurrentAd()).toString()
                    }
                } catch (e: Exception) {
                }
            }
            val urlString =
                "https://service.media-provider.example/api/Data/ADLog.ashx${log}&Event=${action}&Desc=${URLEncoder.encode("${Date().time} ${adInfo}", "UTF-8")}"
            // Desc is URL-encoded whole; in the rest only spaces are escaped, and every other
            // character of the log goes into the URL as it is.
            val encodedUrl = urlString.replace(" ", "%20")

            // Sent without waiting for the reply; the server's answer is only written to the log.
            externalScope.launch(Dispatchers.IO) {
                try {
                    val url = URL(encodedUrl)
                    val result = url.readText()
                    ALog.i(TAG, "postAdLog Result: $result")
                } catch (e: Exception) {
                    ALog.e(TAG, "postAdLog Exception: $e")
                }
            }
        }

    }

    override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {

        val adsRenderingSettings = mSdkFactory.createAdsRenderingSettings()
        // The IMA video load timeout in milliseconds for the media of the loaded ad.
        adsRenderingSettings.setLoadVideoTimeout(5000)

        // A manager already held is kept, and the newly delivered one is used only when none is
        // held.
        if (mAdsManager == null) {
            mAdsManager = adsManagerLoadedEvent.adsManager
        }

        mAdsManager?.addAdEventListener(this)
        mAdsManager?.addAdErrorListener(this)

        // After init the SDK raises LOADED, and the LOADED branch of onAdEvent starts the ad.
        mAdsManager?.init(adsRenderingSettings)
    }

    override fun onAdEvent(adEvent: AdEvent) {

        if(adEvent.type != AdEvent.AdEventType.AD_PROGRESS)
            ALog.i(TAG, "AdEvent: ${adEvent.type}")

        when (adEvent.type) {

            // Ends the load normally; the flag is cleared here as well as by resetAd's own reset.
            AdEvent.AdEventType.ALL_ADS_COMPLETED ->
                {
                    ALog.i(TAG,"ALL_ADS_COMPLETED")
                    canRequestNextAd = true
                    mApolloAdEvent?.onAdAllCompleted(
                        mAdType,
                        mAdConfig.mediaType
                    )
                    resetAd()
                }
            AdEvent.AdEventType.PAUSED ->
                mApolloAdEvent?.onAdContentPause()
            AdEvent.AdEventType.RESUMED
                -> mApolloAdEvent?.onAdContentResume()
            AdEvent.AdEventType.ICON_TAPPED, AdEvent.AdEventType.AD_PROGRESS -> {

            }
            AdEvent.AdEventType.CLICKED ->
                mApolloAdEvent?.onAdClicked(mCurrentAdIndex + 1, mAdType)

            AdEvent.AdEventType.COMPLETED ->
                mApolloAdEvent?.onAdCompleted(mCurrentAdIndex + 1, mAdType)
            AdEvent.AdEventType.SKIPPED ->
                mApolloAdEvent?.onAdSkipped(mCurrentAdIndex + 1, mAdType)

            // Blocks playNextAd from advancing while this ad plays, and logs the impression for
            // the current tag.
            AdEvent.AdEventType.STARTED -> {
                canRequestNextAd = false
                postAdLogToServer("start", mCurrentAdIndex + 1)
                mApolloAdEvent?.onAdStart(mCurrentAdIndex + 1, mAdType)
            }
            AdEvent.AdEventType.LOADED -> {
                if (mAdsManager != null) {
                    // Fires only while a load is running, when the index is not -1.
                    if (mCurrentAdIndex + 1 > 0) {
                        mApolloAdEvent?.onAdLoaded(mCurrentAdIndex + 1, mAdType)
                        // A response arrived, so the pending timeout for this tag is dropped.
                        cancelRunnable()
                        val adInfo = mAdsManager?.getCurrentAd()?.toString()
                        ALog.i(TAG, "AdInfo: $adInfo")

                        // A midroll tag not marked reuse is recorded, so later loads skip this
                        // index.
                        if (mAdType == AdPlacementType.MIDROLL && !mArrayMidrollTag[mCurrentAdIndex].reuse) {
                            mRemoveIndex.add(mCurrentAdIndex)
                        }
                        mAdsManager?.start()
                    }
                }
            }
            else -> {
                ALog.i(TAG, "Type: ${adEvent.type}")
            }
        }

    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {

        ALog.d(TAG, "mAdErrorListener:" + adErrorEvent.error.message)


        var adInfo = adErrorEvent.error.toString()
        val errorMsg = adErrorEvent.error.message

        //正常錯誤狀況不上傳
        if(!(errorMsg.contains("document is empty") || errorMsg.contains("No Ads") || errorMsg.contains("VAST_LOAD_TIMEOUT"))){
            mAdsManager?.currentAd?.toString()?.let { adInfo += it }
            postAdLogToServer("error", mCurrentAdIndex + 1, adInfo)
        }

        mAdsManager?.destroy()
        mAdsManager = null

        mApolloAdEvent?.onAdError(mCurrentAdIndex + 1, adInfo)

        // The order matters: playNextAd reads canRequestNextAd first, so an error after STARTED
        // neither advances nor closes, and only then is the flag restored.
        playNextAd()
        canRequestNextAd = true

    }

    /**
     * Drops only the manager; the loader and the waterfall state stay as they are.
     */
    fun destroyAdsManager() {
        mAdsManager?.destroy()
        mAdsManager = null
    }

    fun release() {
        ALog.i(TAG, "release")

        // Cleared first so that no later SDK callback reaches the old listener while teardown
        // runs.
        mApolloAdEvent = null
        cancelRunnable()
        mAdsManager?.destroy()
        mAdsManager = null
        mAdsLoader?.removeAdErrorListener(this)
        mAdsLoader?.removeAdsLoadedListener(this)
        mAdsLoader?.release()
        mAdsLoader = null
    }

    fun pause() {
        mAdsManager?.pause()
    }

    fun resume() {
        mAdsManager?.resume()
    }

    /**
     * Later requests use the new values, but tagHelper keeps the user agent it was built with.
     */
    fun updateAdConfig(adConfig: AdConfig) {
        mAdConfig = adConfig
    }

    /**
     * Copies the current IMA ad's fields into AdInfo for the log description; the duration is cut
     * to whole seconds by toInt.
     */
    private fun createAdInfo(ad: Ad): AdInfo {
        val adDescription = ad.description
        val contentDuration = ad.duration.toInt()
        val adTitle = ad.title

        val isAdSkippable = ad.isSkippable
        val adContentType = ad.contentType

        val adId = ad.adId
        val adSystem = ad.adSystem
        val creativeId = ad.creativeId
        val creativeAdId = ad.creativeAdId
        val advertiserName = ad.advertiserName
        val dealId = ad.dealId

        val height = ad.height
        val width = ad.width
        val isLinear =  ad.isLinear
        val vastMediaHeight = ad.vastMediaHeight
        val vastMediaWidth = ad.vastMediaWidth

        val vastMediaBitrate = ad.vastMediaBitrate
        val adPodInfo = ad.adPodInfo.toString()

        return AdInfo(
            adDescription,
            contentDuration,
            adTitle,
            isAdSkippable,
            adContentType,
            adId,
            adSystem,
            creativeId,
            creativeAdId,
            advertiserName,
            dealId,
            height,
            width,
            isLinear,
            vastMediaHeight,
            vastMediaWidth,
            vastMediaBitrate,
            adPodInfo
        )
    }

}

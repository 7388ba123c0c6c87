/*
 * Drives a single ExoPlayer that plays both the programme and IMA ads, switching mPlayerSource
 * between VIDEO and ADVERTISEMENT and turning player callbacks into ApolloEvent calls on
 * mPlayerEvent. A caller runs loadMedia. Without ads, content loads at once. With ads, an
 * AdManager is built, and content loads only later from ad callbacks such as onAdConfigLoad,
 * onAdClose, onAdAllCompleted or onAdCrash. While an ad plays, the inner AdPlayer loads the ad URL
 * into the same player, and onPlaybackStateChanged reports buffering, play, pause and end to the
 * IMA callbacks. Lifecycle events create, pause or release the player, with a different split
 * before and after API 23. Midrolls come from PlayerMessages at fixed VOD seconds, or from
 * callMidroll with a deadline and a cancel flag.
 */
package tv.cybenex.player

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Date
import java.util.Locale
import kotlin.math.max
import tv.cybenex.player.state.AdPlacementType
import tv.cybenex.player.state.ApolloEvent
import tv.cybenex.player.state.IMAAdState
import tv.cybenex.player.state.PlayerSource
import tv.cybenex.player.state.PlayerState

/**
 * ApolloManager
 * 管理播放器
 * constructor
 *
 * @param mContext context
 * @param initOptions 基本設定
 * @param mPlayerEvent Event Call Back
 */
class ApolloManager(private val mContext: Context, private val initOptions: ApolloInitOptions = ApolloInitOptions(), private var mPlayerEvent: ApolloPlayerEvent? = null) : ApolloAdEvent, Player.Listener,
    LifecycleEventObserver {
    private val TAG = "ApolloManager"
    /**
     * Shared by content and ads. It is created lazily by initializePlayer and set back to null by
     * releasePlayer and release, so every use must cope with null.
     */
    private var mPlayer: ExoPlayer? = null // ExoPlayer
    private var mPlayerView: PlayerView? = null // PlayerView
    private var mMediaOptions: MediaOptions? = null // MediaOptions
    /**
     * Rewrites each URL through urlTagReplace before a MediaItem is built, and receives the ad
     * config passed to loadMedia.
     */
    private var mTagHelper: TagHelper // Tag Helper
    /**
     * Assigned in init and reset by release. It picks bitrates on the player's current tracks.
     */
    private lateinit var mTrackSelectionHelper: TrackSelectionHelper // Track Helper
    /**
     * Built in init from initOptions. It is read back from the player before release so that a
     * rebuilt player keeps the same track choices.
     */
    private var mTrackSelectionParameters: TrackSelectionParameters? = null // 選擇項目
    /**
     * In milliseconds. It comes from MediaOptions.startPosition × 1000 or from the saved
     * contentPosition; C.TIME_UNSET means start at the default position.
     */
    private var startPosition: Long = C.TIME_UNSET // 播放開始秒數
    /**
     * Paired with startPosition. While it is C.INDEX_UNSET, loadMediaSource lets setMediaItem
     * reset the position instead of seeking.
     */
    private var startItemIndex: Int = C.INDEX_UNSET // 播放開始索引
    /**
     * Mirror of the player's flag, kept by onPlayWhenReadyChanged. It is read by the ad READY
     * branch and by resumeContent.
     */
    private var playWhenReady: Boolean = false // 決定播放
    /**
     * Candidate content URLs. Only the first is played; onPlayerError drops the head to fall back
     * to the next one.
     */
    private var mMediaUrls: List<String> = emptyList() // Media Urls
    private var mMediaItems: List<MediaItem> = emptyList() // Media Items
    private var lastSeenTracks: Tracks? = null // Track list
    /**
     * Changed only on BUFFERING and READY, and on IDLE while an ad is loaded. fastForward and
     * rewind need it to be READY.
     */
    private var lastPlayerState: PlayerState = PlayerState.IDLE // 播放器狀態
    private var mMediaItem: MediaItem? = null // 播放內容
    private var mApolloTimer: ApolloTimer? = null // Timer
    private var mCookieManager: CookieManager // Cookie
    /**
     * Tells every callback whether the player currently holds content or an ad. NONE after release
     * makes resumeContent reload content.
     */
    private var mPlayerSource: PlayerSource = PlayerSource.NONE // 播放器播放目標
    private var lastLifecycleState: Lifecycle.Event = Lifecycle.Event.ON_ANY // 生命週期狀態
    private var startAdPosition: Long = C.TIME_UNSET // 廣告開始秒數
    private var startAdItemIndex: Int = C.INDEX_UNSET // 廣告開始索引
    /**
     * Cleared by loadMedia. The first content READY with a positive duration sets it, so
     * PLAYER_READY and the default-bitrate choice happen once per load.
     */
    private var isInit: Boolean = false // 已進入內容
    /**
     * Once true, lifecycle restarts reload content directly, and callMidroll is allowed. It is
     * reset only when loadMedia gets a different assetId.
     */
    private var isPrerollPlayed = false // 片頭廣告已播完
    /**
     * Set by AdPlayer.playAd on the first play of an ad and cleared by stopAd and release. While
     * true, new preroll or midroll requests are skipped.
     */
    private var isAdDisplayed = false // 廣告已播放
    /**
     * Keeps PLAYER_STOP to one event per ending; the next content READY clears it.
     */
    private var isVideoEnded = false
    /**
     * Set on an ad's READY and cleared on ad end, stop, release and a new ad load. playAd uses it
     * to choose between onResume and onPlay.
     */
    private var isAdPlayerReady = false // 廣告已準備

    companion object {
        const val VERSION: String = "202405"
    }

    private var mAdManager: AdManager? = null // 廣告管理

    private var mAdPlayer: AdPlayer? = null // 廣告播放器

    /**
     * Promo length in seconds. It is converted to milliseconds for both the deadline check and the
     * delay in onAdAllCompleted.
     */
    private var mPromoTime: Int = 5 // 節目預告波放秒數

    /**
     * VOD midroll offsets in seconds, as strings. createPlayerTarget turns each one into a
     * PlayerMessage at that position.
     */
    private var mArrayVodMidroll = ArrayList<String>()

    /**
     * Time in epoch milliseconds when the last ad break finished. It is passed with adDelayTime to
     * Utils.canPlayADTime before any new ad request.
     */
    private var mAdLastTime: Long = 0 // 上次播放廣告時間

    private var mAdConfig: AdConfig = AdConfig() // 廣告設定

    /**
     * Runs once per manager. The cookie handler and the track parameters must exist before
     * initializePlayer builds a player from them.
     */
    init {
        mPlayerView = initOptions.playerView
        mTagHelper = TagHelper(mContext, initOptions.userAgent)
        mCookieManager = CookieManager()
        // ACCEPT_ORIGINAL_SERVER keeps only cookies set by the host that answered. The manager is
        // then made the JVM-wide default CookieHandler, so HTTP stacks that consult CookieHandler
        // share it.
        mCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        mPromoTime = 5
        mArrayVodMidroll = ArrayList()
        mAdConfig = AdConfig()
        ALog.setLogSwitch(initOptions.showLog)

        ALog.i(TAG, "initOptions Data: ${initOptions.print()}")

        if (CookieHandler.getDefault() != mCookieManager) {
            CookieHandler.setDefault(mCookieManager)
        }

        mPlayerView?.requestFocus()

        // limitBitrate keeps video between 1.3 and 2.5 Mbps and forces the highest rendition that
        // fits. Otherwise the default parameters leave adaptive selection free.
        mTrackSelectionParameters = if (initOptions.limitBitrate) {
            TrackSelectionParameters.Builder(mContext)
                .setMaxVideoBitrate(2500000)
                .setMinVideoBitrate(1300000)
                .setForceHighestSupportedBitrate(true)
                .build()
        } else {
            TrackSelectionParameters.Builder(mContext)
                .build()
        }

        // Applied on top of either branch, so both options can be active at once.
        if (initOptions.forceLowestBitrate) {
            mTrackSelectionParameters = mTrackSelectionParameters?.buildUpon()?.setForceLowestBitrate(true)?.build()
        }

        mTrackSelectionHelper = TrackSelectionHelper(mContext)
        // midrollHandler is lateinit and createPlayerTarget reads it, so it must be set here,
        // before any content load.
        setMidrollHandler()
    }

    /**
     * 播放或暫停
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // The flag is always recorded. Events are sent only for prepared content, because an
        // unknown duration is C.TIME_UNSET, which is negative and fails the check.
        this.playWhenReady = playWhenReady
        if (lastPlayerState == PlayerState.READY && mPlayerSource == PlayerSource.VIDEO && mPlayer!!.duration > 0) {
            if (playWhenReady) {
                mPlayerEvent?.onApolloEvent(ApolloEvent.PLAYER_PLAY)
            } else {
                mPlayerEvent?.onApolloEvent(ApolloEvent.PLAYER_PAUSE)
            }
        }
    }

    /**
     * 狀態切換
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        ALog.d(TAG, "onPlayerStateChanged $playbackState lastPlayerState = $lastPlayerState")

        when (playbackState) {
            Player.STATE_BUFFERING -> {
                ALog.d(TAG, "onPlayerStateChanged. BUFFERING.")
                // ExoPlayer can report BUFFERING repeatedly. The state check sends one buffering
                // notice per stall.
                if (lastPlayerState != PlayerState.BUFFERING) {
                    lastPlayerState = PlayerState.BUFFERING
                    // While buffering, ad progress polling stops and IMA gets onBuffering for the
                    // last loaded ad. Content buffering goes to the app instead.
                    if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                        stopUpdatingAdProgress()
                        adCallbacks.forEach {
                            lastAdMediaInfo?.let { info -> it.onBuffering(info) }
                        }
                    } else {
                        mPlayerEvent?.onApolloEvent(ApolloEvent.PLAYER_BUFFERING)
                    }
                }
            }

            Player.STATE_READY -> {
                ALog.d(TAG, "onPlayerStateChanged. READY. $mPlayerSource")
                if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                    // Polling restarts only when READY follows a stall, because the BUFFERING
                    // branch stopped it.
                    if (lastPlayerState == PlayerState.BUFFERING) {
                        updateAdProgress()
                    }
                    lastPlayerState = PlayerState.READY
                    isAdPlayerReady = true
                    // With a positive duration the ad is reported as resumed, and the method
                    // returns. Otherwise IMA gets onPlay. When playWhenReady is false, polling
                    // stops and IMA gets onPause.
                    if (playWhenReady) {
                        if (mPlayer != null && mPlayer!!.duration > 0) {
                            adCallbacks.forEach {
                                lastAdMediaInfo?.let { info -> it.onResume(info) }
                            }
                            return
                        }
                        adCallbacks.forEach {
                            lastAdMediaInfo?.let { info -> it.onPlay(info) }
                        }
                    } else {
                        adCallbacks.forEach {
                            stopUpdatingAdProgress()
                            lastAdMediaInfo?.let { info -> it.onPause(info) }
                        }
                    }
                } else {
                    // Content branch. A new READY clears the ended flag, so a later end can send
                    // PLAYER_STOP again.
                    isVideoEnded = false
                    lastPlayerState = PlayerState.READY
                    if (mPlayer != null && mPlayer!!.duration > 0) {
                        if (!isInit) {
                            mPlayerEvent?.onApolloEvent(ApolloEvent.PLAYER_READY)
                            mApolloTimer?.start()
                            isInit = true
                            // A defaultBitrate of -1 keeps automatic selection. Any exception from
                            // the helper is swallowed, so playback goes on with the current
                            // selection.
                            if (mMediaOptions!!.defaultBitrate != -1) {
                                mTrackSelectionHelper.getBitrateList(mPlayer!!.currentTracks)
                                try {
                                    mTrackSelectionHelper.selectBitRate(mPlayer!!, mTrackSelectionParameters!!, mMediaOptions!!.defaultBitrate)
                                } catch (ex: Exception) {
                                }
                            }
                        }
                        // Runs on every content READY, including after a seek or a stall, so the
                        // app gets PLAY or PAUSE again each time.
                        if (mPlayer!!.playWhenReady) {
                            mPlayerEvent?.onApolloEvent(ApolloEvent.PLAYER_PLAY)
                        } else {
                            mPlayerEvent?.onApolloEvent(ApolloEvent.PLAYER_PAUSE)
                        }
                    }
                }
            }

            Player.STATE_ENDED -> {
                ALog.d(TAG, "onPlayerStateChanged. ENDED. playWhenReady => $playWhenReady")
                if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                    stopUpdatingAdProgress()
                    isAdPlayerReady = false
                    ALog.i(TAG, "isAdDisplayed: $isAdDisplayed")
                    // onEnded goes to IMA only if playAd actually started this ad.
                    if (isAdDisplayed) {
                        adCallbacks.forEach {
                            lastAdMediaInfo?.let { info -> it.onEnded(info) }
                        }
                    }
                } else if (mPlayerSource == PlayerSource.VIDEO && !isVideoEnded) {
                    mPlayerEvent?.onApolloEvent(ApolloEvent.PLAYER_STOP)
                    isVideoEnded = true
                }
            }

            // IDLE matters only for ads. Content IDLE leaves lastPlayerState unchanged.
            Player.STATE_IDLE -> {
                if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                    ALog.d(TAG, "onPlayerStateChanged. IDLE.")
                    lastPlayerState = PlayerState.IDLE
                }
            }
        }
    }

    /**
     * 軌道資訊改變
     */
    override fun onTracksChanged(tracks: Tracks) {
        // Compared by identity. Every load sets lastSeenTracks to Tracks.EMPTY, so the first track
        // report of new media is always checked.
        if (tracks === lastSeenTracks) {
            return
        }
        // A toast is shown only when the type is present and no track of it can play, even when
        // exceeding device capabilities is allowed.
        if (tracks.containsType(C.TRACK_TYPE_VIDEO)) {
            if (!tracks.isTypeSupported(
                    C.TRACK_TYPE_VIDEO,
                    /* allowExceedsCapabilities= */
                    true
                )
            ) {
                Toast.makeText(mContext, "不支援此影片來源", Toast.LENGTH_SHORT).show()
            }
        }
        if (tracks.containsType(C.TRACK_TYPE_AUDIO)) {
            if (!tracks.isTypeSupported(
                    C.TRACK_TYPE_AUDIO,
                    /* allowExceedsCapabilities= */
                    true
                )
            ) {
                Toast.makeText(mContext, "不支援此音訊來源", Toast.LENGTH_SHORT).show()
            }
        }
        lastSeenTracks = tracks
    }

    /**
     * Player Error
     */
    override fun onPlayerError(error: PlaybackException) {
        ALog.i(TAG, "onPlayerError: ${error.message}")
        // An ad failure ends the ad for IMA and closes both the ad and the promo overlay. Content
        // is not reloaded here.
        if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
            mAdPlayer?.endAd()
            mPlayerEvent?.onAdEvent(ApolloEvent.AD_CLOSE, false)
            mPlayerEvent?.onAdEvent(ApolloEvent.AD_PROMO_CLOSE)
        } else {
            // After falling behind the live window, the player seeks to the default position and
            // the same URL is reloaded, which rejoins the live edge.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                mPlayer?.seekToDefaultPosition()
                loadMediaSource()
            } else {
                ALog.i(TAG, "mMediaUrls.size : ${mMediaUrls.size}")
                // Falls back in order. For example, [a, b, c] becomes [b, c] and b loads. Once one
                // URL is left, the error goes to the app. A new list is built so the list held by
                // MediaOptions is not changed.
                if (mMediaUrls.size > 1) {
                    ALog.i(TAG, "seekToNextMediaItem")
                    val newList = ArrayList<String>()
                    newList.addAll(mMediaUrls)
                    newList.removeAt(0)
                    mMediaUrls = newList
                    loadMediaSource()
                } else {
                    mPlayerEvent?.onApolloEvent(ApolloEvent.PLAYER_ERROR, error)
                }
            }
        }
    }

    override fun onAdConfigLoad(result: String) {
        // If the ad interval allows it and no ad is on screen, a preroll is requested. Otherwise
        // the preroll counts as played and content starts at once with AD_CLOSE(true).
        if (Utils.canPlayADTime(mAdLastTime, mAdConfig.adDelayTime)) {
            if (!isAdDisplayed) {
                mPlayerEvent?.onAdEvent(ApolloEvent.AD_REQUEST, "PREROLL".lowercase(Locale.ROOT))
                mAdManager?.loadAd(AdPlacementType.PREROLL)
            }
        } else {
            isPrerollPlayed = true
            mPlayerEvent?.onAdEvent(ApolloEvent.AD_CLOSE, true)
            loadMediaSource()
        }
    }

    override fun onAdLoaded(index: Int, adType: AdPlacementType) {
        ALog.i(TAG, "onAdLoad $index $adType")
    }

    /**
     * Any ad crash goes straight back to content.
     */
    override fun onAdCrash() {
        ALog.i(TAG, "onAdCrash")
        resumeContent("onAdCrash")
    }

    /**
     * Only forwards the message. Content is not resumed here.
     */
    override fun onAdError(index: Int, msg: String) {
        ALog.i(TAG, "onAdError")
        mPlayerEvent?.onAdEvent(ApolloEvent.AD_ERROR, msg)
    }

    override fun onAdStart(index: Int, adType: AdPlacementType) {
        ALog.i(TAG, "onAdStart $index $adType")
        mPlayerEvent?.onAdEvent(ApolloEvent.AD_START, adType)
    }

    override fun onAdClicked(index: Int, adType: AdPlacementType) {
        ALog.i(TAG, "onAdClicked $index $adType")
        mPlayerEvent?.onAdEvent(ApolloEvent.AD_CLICK)
    }

    override fun onAdSkipped(index: Int, adType: AdPlacementType) {
        ALog.i(TAG, "onAdSkipped $index $adType")
        mPlayerEvent?.onAdEvent(ApolloEvent.AD_SKIP)
    }

    override fun onAdCompleted(index: Int, adType: AdPlacementType) {
        ALog.i(TAG, "adComplete")
        // The payload is the completion time in epoch milliseconds.
        mPlayerEvent?.onAdEvent(ApolloEvent.AD_COMPLETE, Date().time)
    }

    override fun onAdClose(empty: Boolean, adType: AdPlacementType) {
        ALog.i(TAG, "onAdClose:$empty $adType")
        mPlayerEvent?.onAdEvent(ApolloEvent.AD_CLOSE, empty)
        // Marked before resuming, so lifecycle restarts after this point reload content directly.
        isPrerollPlayed = true
        resumeContent("onAdClose:$empty")
    }

    override fun onAdContentPause() {
        ALog.i(TAG, "onAdContentPause")
        mPlayerEvent?.onAdEvent(ApolloEvent.AD_PAUSE)
    }

    override fun onAdContentResume() {
        ALog.i(TAG, "onAdContentResume")
        mPlayerEvent?.onAdEvent(ApolloEvent.AD_RESUME)
    }

    override fun onAdGA(data: AnalyticData) {
        mPlayerEvent?.onAdEvent(ApolloEvent.AD_LOG, data)
    }

    /**
     * Acts only while an ad is loaded, so a late call after content is back does nothing beyond
     * setting isPrerollPlayed.
     */
    override fun onAdAllCompleted(adType: AdPlacementType, mediaType: String) {
        // 廣告結束
        ALog.i(TAG, "onAdAllCompleted")
        isPrerollPlayed = true
        if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
            mPlayerEvent?.onAdEvent(ApolloEvent.AD_ALL_COMPLETE)
            // Live midrolls may chain several ad pods. VOD midrolls and prerolls go straight back
            // to content.
            if (adType != AdPlacementType.PREROLL && mediaType != "vod") {
            	// 插播時間未到期且未取消時，先播節目預告再載入下一段插播
            	if (!midrollGotCancel && Date().time + (mPromoTime*1000) < midrollDeathTime) {
	                mPlayerEvent?.onAdEvent(ApolloEvent.AD_PROMO_OPEN)
	                // The cancel flag is checked again after the delay, because cancelMidroll may
	                // arrive while the promo is showing.
	                Handler(Looper.getMainLooper()).postDelayed({
	                    if (!midrollGotCancel) {
	                        mAdManager?.loadAd(AdPlacementType.MIDROLL)
	                    } else {  //Cancel 後恢復節目
	                        mPlayerEvent?.onAdEvent(ApolloEvent.AD_CLOSE, false)
	                        mPlayerEvent?.onAdEvent(ApolloEvent.AD_PROMO_CLOSE)
	                        mAdLastTime = Date().time
	                        resumeContent("gotCancel onAdAllCompleted")
	                    }
	                }, (mPromoTime*1000).toLong())
				} else {
					mPlayerEvent?.onAdEvent(ApolloEvent.AD_CLOSE, false)
					mPlayerEvent?.onAdEvent(ApolloEvent.AD_PROMO_CLOSE)
					mAdLastTime = Date().time
					resumeContent("midroll timeUp onAdAllCompleted")
				}
            } else {
                // Every finishing path stamps mAdLastTime, which starts the next ad-delay
                // interval.
                mPlayerEvent?.onAdEvent(ApolloEvent.AD_CLOSE, false)
                mAdLastTime = Date().time
                resumeContent("onAdAllCompleted")
            }
        }
    }

    /**
     * 依生命週期控制播放器與廣告
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        ALog.i("LifeCycle", "onStateChanged:${event.name}")
        lastLifecycleState = event
        when (event) {
            // Above API 23 the player is built on START and released on STOP. On older versions
            // that happens on RESUME and PAUSE instead.
            Lifecycle.Event.ON_START -> {
                ALog.i(TAG, "onStart")
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    ALog.i(TAG, "Source: $mPlayerSource")
                    initializePlayer()
                    mPlayerView?.onResume()
                    // If the preroll is still pending and ads are on, content is not loaded here,
                    // and the ad flow decides when content starts.
                    if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                        mAdManager?.resume()
                    } else if (isPrerollPlayed || mMediaOptions?.playAd == false) {
                        // ON_STOP released the player, so this one is new: content that was
                        // playing, after its preroll or without ads, is loaded into it again.
                        loadMediaSource()
                    }
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                ALog.i(TAG, "onResume")
                // api 24+ 可以 stop 後再start 已建立的播放器
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || mPlayer == null) {
                    initializePlayer()
                    mPlayerView?.onResume()
                    if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                        mAdManager?.resume()
                    } else {
                        loadMediaSource()
                    }
                } else {
                    if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                        mAdManager?.resume()
                    } else {
                        // Content is set to play on each resume whatever its state before the
                        // pause.
                        mPlayer?.playWhenReady = true
                    }
                }
                mApolloTimer?.start()
            }
            Lifecycle.Event.ON_PAUSE -> {
                ALog.i(TAG, "onPause")
                // Above API 23 only VOD content pauses here. Live content keeps playing until
                // ON_STOP releases the player.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    mPlayerView?.onPause()
                    if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                        stopUpdatingAdProgress()
                        mAdManager?.pause()
                    } else {
                        releasePlayer()
                    }
                } else {
                    if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                        mAdManager?.pause()
                    } else {
                        if (initOptions.contentType == "vod") {
                            mPlayer?.playWhenReady = false
                        }
                    }
                }
                mApolloTimer?.stop()
            }
            Lifecycle.Event.ON_STOP -> {
                ALog.i(TAG, "onStop")
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    mPlayerView?.onPause()
                    // An ad is only paused, so its player survives and ON_START resumes it through
                    // the AdManager.
                    if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                        stopUpdatingAdProgress()
                        mAdManager?.pause()
                    } else {
                        releasePlayer()
                    }
                }
                // With no player left, the ad type goes back to NONE. When mAdManager is null the
                // comparison passes and the safe call does nothing.
                if (mAdManager?.adType != AdPlacementType.NONE && mPlayer == null) {
                    mAdManager?.adType = AdPlacementType.NONE
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                ALog.i(TAG, "onDestroy")
                mAdManager?.release()
                // Uses the default setEventNull = true, so no events reach the app after destroy.
                release()
            }
            else -> {}
        }
    }

    /**
     * Does nothing if a player exists or no URLs are known yet, so loadMedia must set mMediaUrls
     * first.
     */
    private fun initializePlayer() {
        ALog.i(TAG, "initializePlayer")
        if (mPlayer == null) {
            if (mMediaUrls.isEmpty()) {
                return
            }
            // Resetting to EMPTY makes sure onTracksChanged inspects the first track report of the
            // new player.
            lastSeenTracks = Tracks.EMPTY
            val mediaSourceFactory: DefaultMediaSourceFactory = DefaultMediaSourceFactory(mContext)
            mediaSourceFactory
                .setDataSourceFactory(Utils.getDataSourceFactory(mContext, initOptions.userAgent)!!)
            val builder = ExoPlayer.Builder(mContext)
                .setMediaSourceFactory(mediaSourceFactory)
                .setRenderersFactory(Utils.getRenderersFactory(mContext, initOptions.lockGoogleDecoder))
            mPlayer = builder.build()
            if (mPlayer == null) {
                return
            }
            mPlayer!!.trackSelectionParameters = mTrackSelectionParameters!!
            mPlayer!!.addListener(this@ApolloManager)
            mPlayer!!.addAnalyticsListener(EventLogger())
            // Every load the player starts, including each segment or ad load, sends its URI to
            // the app as PLAYER_MEDIA_URI.
            mPlayer!!.addAnalyticsListener(object : AnalyticsListener {
                override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
                    mPlayerEvent?.onApolloEvent(ApolloEvent.PLAYER_MEDIA_URI, loadEventInfo.uri.toString())
                    super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
                }
            })
            // handleAudioFocus decides whether ExoPlayer manages audio focus itself.
            mPlayer!!.setAudioAttributes(AudioAttributes.DEFAULT, initOptions.handleAudioFocus)
            mPlayerView?.setControllerAutoShow(false)
            // FILL stretches the video to the view, ignoring aspect ratio.
            mPlayerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            mPlayerView?.player = mPlayer
            mPlayerView?.keepScreenOn = true
            if (initOptions.contentType == "vod") {
                // The timer exists only for VOD, so mApolloTimer stays null for other content
                // types.
                mApolloTimer = ApolloTimer(mPlayer!!, initOptions.apolloTimeBar, initOptions.tvTimer, initOptions.tvFullPosition, initOptions.tvFullDuration, this, mPlayerEvent)
            }
        }
    }

    /**
     * 播放媒體
     * @param mediaOptions MediaOptions
     * @param adConfig AdConfig?
     */
    fun loadMedia(mediaOptions: MediaOptions, adConfig: AdConfig? = null) {
        isInit = false
        // Reloading the same asset keeps the preroll-played flag and the saved position. A
        // different asset clears them. The very first call has no earlier options and clears
        // nothing.
        if (mMediaOptions != null && mMediaOptions!!.assetId != mediaOptions.assetId) {
            isPrerollPlayed = false
            startItemIndex = C.INDEX_UNSET
            startPosition = C.TIME_UNSET
        }
        mMediaOptions = mediaOptions
        // A non-zero start in seconds overrides any saved position. For example, 90 gives item 0
        // at 90000 ms.
        if (mediaOptions.startPosition != 0) {
            startItemIndex = 0
            startPosition = mMediaOptions!!.startPosition * 1000L
        }
        ALog.i(TAG, mediaOptions.print())

        // A single mediaUrl is wrapped in a list only when mediaUrls is null. Otherwise mediaUrls
        // is used and must be non-null.
        mMediaUrls = if (mMediaOptions!!.mediaUrls == null && mMediaOptions!!.mediaUrl.isNotEmpty()) arrayListOf(mMediaOptions!!.mediaUrl) else mMediaOptions!!.mediaUrls!!
        initializePlayer()
        if (mAdPlayer == null) {
            mAdPlayer = AdPlayer()
        }

        if (adConfig != null) {
            ALog.i(TAG, "${adConfig.print()}")
            mTagHelper.updateAdConfig(adConfig)
        }
        // With ads on, content is not loaded here. Ad callbacks later reach loadMediaSource or
        // resumeContent.
        if (mMediaOptions!!.playAd) {
            mAdConfig = adConfig ?: AdConfig()
            mArrayVodMidroll = mAdConfig.midrollArray
            mAdLastTime = mAdConfig.lastAdTime
            mPromoTime = mAdConfig.promoTime

            // While an ad is on screen, the existing AdManager only gets the new config and is not
            // replaced.
            if (!isAdDisplayed) {
                mAdConfig.setUserAgent(initOptions.userAgent)
                mAdManager = AdManager(mContext, mAdConfig, this)
                mAdManager!!.mAdContainer = mPlayerView!!.adViewGroup
                mAdManager!!.adPlayer = mAdPlayer!!
                mAdManager!!.tagHelper = mTagHelper
            } else {
                mAdManager?.updateAdConfig(mAdConfig)
            }
        } else {
            loadMediaSource()
        }
    }

    /**
     * Always loads mMediaUrls[0] as content. The seek happens before setMediaItem, and
     * resetPosition is false when a start is saved, so the player opens at that index and
     * position.
     */
    private fun loadMediaSource() {
        ALog.i(TAG, "loadMediaSource")
        if (mPlayer != null && mMediaUrls.isNotEmpty()) {
            lastSeenTracks = Tracks.EMPTY
            mPlayerSource = PlayerSource.VIDEO
            mMediaItem = createMediaItem(mMediaUrls[0])
            if (mMediaItem != null) {
                // Content follows initOptions.autoPlay, while ads always autoplay in
                // loadAdMediaSource.
                mPlayer?.playWhenReady = initOptions.autoPlay
                val haveStartPosition: Boolean = startItemIndex != C.INDEX_UNSET
                if (haveStartPosition) {
                    mPlayer?.seekTo(startItemIndex, startPosition)
                }
                mPlayer?.setMediaItem(mMediaItem!!, !haveStartPosition)
                mPlayer?.prepare()
                mPlayer?.volume = 1.0F
                // Midroll messages are attached after each VOD content load, because the new media
                // item replaces the old one and its messages.
                if (mMediaOptions!!.playAd && initOptions.contentType == "vod") {
                    createPlayerTarget()
                }
            }
        }
    }

	/**
	 * Replaces content with the ad and starts it from the beginning. For VOD midrolls,
	 * AdPlayer.loadAd saves the content position before this call so resumeContent can return
	 * there.
	 */
	fun loadAdMediaSource(adUrl: String) {
		ALog.i(TAG, "loadAdMediaSource")
		if (mPlayer != null && adUrl.isNotEmpty()) {
			lastSeenTracks = Tracks.EMPTY
			mPlayerSource = PlayerSource.ADVERTISEMENT
			ALog.i(TAG, "mPlayerSource Changed = $mPlayerSource , loadAdMediaSource")
			mMediaItem = createMediaItem(adUrl)
			if (mMediaItem != null) {
				mPlayer?.setMediaItem(mMediaItem!!, true)
				mPlayer?.prepare()
				mPlayer?.volume = 1.0F
				mPlayer?.playWhenReady = true
			}
		}
	}

    /**
     * Returns null, and nothing is loaded, when cleartext HTTP is blocked (a toast is shown) or
     * when a storage permission request was just made. mContext is cast to Activity, so the
     * manager needs an Activity context.
     */
    private fun createMediaItem(url: String): MediaItem? {
        val newUrl = mTagHelper.urlTagReplace(url)
        ALog.i(TAG, "newUrl : $newUrl")
        val builder = MediaItem.Builder().setUri(newUrl)
        val mediaItem = builder.build()
        if (Util.checkCleartextTrafficPermitted(mediaItem)) {
            if (Util.maybeRequestReadExternalStoragePermission(mContext as Activity, mediaItem)) {
                return null
            }
        } else {
            Toast.makeText(mContext, "Cleartext HTTP traffic not permitted.", Toast.LENGTH_SHORT).show()
            return null
        }
        return mediaItem
    }

    /**
     * All or nothing: if any URL fails the cleartext or permission check, the whole result is
     * empty.
     */
    private fun createMediaItems(urls: List<String>): List<MediaItem> {
        val mediaItems = ArrayList<MediaItem>()
        for (url in urls) {
            val newUrl = mTagHelper.urlTagReplace(url)
            ALog.i(TAG, "newUrl : $newUrl")
            val builder = MediaItem.Builder().setUri(newUrl)
            val mediaItem = builder.build()
            mediaItems.add(mediaItem)
        }
        for (mediaItem in mediaItems) {
            if (Util.checkCleartextTrafficPermitted(mediaItem)) {
                if (Util.maybeRequestReadExternalStoragePermission(mContext as Activity, mediaItem)) {
                    return emptyList()
                }
            } else {
                Toast.makeText(mContext, "Cleartext HTTP traffic not permitted.", Toast.LENGTH_SHORT).show()
                return emptyList()
            }
        }
        return mediaItems
    }

    private fun resumeContent(from: String = "") {
        ALog.i(TAG, "resumeContent $from")
        ALog.i(TAG, "mPlayerSource Changed = $mPlayerSource resumeContent")
        // After an ad, or with no source, the ad item is cleared and content reloads from the
        // saved start position. If content is already loaded, it only resumes when paused.
        if (mPlayerSource != PlayerSource.VIDEO) {
            mPlayer?.clearMediaItems()
            loadMediaSource()
        } else {
            if (!playWhenReady) {
                play()
            }
        }
    }

    /**
     * Epoch-millisecond deadline set by callMidroll. Promo chaining in onAdAllCompleted stops once
     * a promo would end after it.
     */
    private var midrollDeathTime = 0L
    /**
     * Set by cancelMidroll and cleared by callMidroll. It is checked in playAd, loadAd and the
     * promo delay.
     */
    private var midrollGotCancel = false

    private fun createPlayerTarget() {
        ALog.i(TAG, "createPlayerTarget")
        if (mArrayVodMidroll.size > 0) {
            // Each offset is in seconds and becomes a player-position trigger on the main looper.
            // For example, "600" fires at 600000 ms. Each entry must parse as a number.
            mArrayVodMidroll.forEach { seconds ->
                ALog.i(TAG, "setPlayerMessage:$seconds")
                mPlayer!!.createMessage(midrollHandler).apply {
                    setPayload(seconds)
                    setPosition(seconds.toLong() * 1000)
                    setLooper(Looper.getMainLooper())
                    send()
                }
            }
            ALog.i(TAG, "setPlayerMessage End")
        }
    }

	private lateinit var midrollHandler: PlayerMessage.Target
	private fun setMidrollHandler() {
		// Fires on the main looper when playback passes an offset. It asks for a midroll only if
		// ads are on and the interval allows it, and does not check isAdDisplayed.
		midrollHandler = PlayerMessage.Target { _, _ ->
			if (mMediaOptions!!.playAd) {
				if(Utils.canPlayADTime(mAdLastTime, mAdConfig.adDelayTime)) {
					mPlayerEvent?.onAdEvent(ApolloEvent.AD_REQUEST, "midroll")
					mAdManager?.loadAd(AdPlacementType.MIDROLL, true)
				}
			}
		}
	}

    /**
     * Requires an AdManager, a finished preroll, an open ad interval and no ad on screen. sec sets
     * the deadline, for example 120 gives now + 120000 ms. loadAd is posted to the UI thread, so
     * callers need not be on it.
     */
    fun callMidroll(sec: Int) {
        ALog.i(TAG, "CallMidroll:$sec")
        if (mAdManager != null) {
            if (isPrerollPlayed && Utils.canPlayADTime(mAdLastTime, mAdConfig.adDelayTime)) {
                if (!isAdDisplayed) {
                    midrollGotCancel = false
                    midrollDeathTime = Date().time + sec*1000
                    mPlayerEvent?.onAdEvent(ApolloEvent.AD_REQUEST, "midroll")
					(mContext as Activity).runOnUiThread {
						mAdManager?.loadAd(AdPlacementType.MIDROLL, true)
					}
                } else {
                    ALog.i(TAG, "Play AD ing")
                }
            } else {
                ALog.i(TAG, "not in AD Time")
            }
        }
    }

    fun cancelMidroll() {
        ALog.i(TAG, "cancelMidroll")
        // The flag is set even when no ad is playing, so a promo delay or ad load already in
        // progress sees the cancel.
        midrollGotCancel = true
        if (mPlayerSource != PlayerSource.ADVERTISEMENT) {
            return
        }
        // Prerolls cannot be cancelled. A playing midroll is ended for IMA, and the break closes
        // with mAdLastTime stamped.
        if (mAdManager?.adType != AdPlacementType.PREROLL) {
            if (imaAdState == IMAAdState.IMA_AD_STATE_PLAYING) {
                mAdPlayer?.endAd()
                mPlayerEvent?.onAdEvent(ApolloEvent.AD_CLOSE, false)
                mPlayerEvent?.onAdEvent(ApolloEvent.AD_PROMO_CLOSE)
                mAdLastTime = Date().time
            }
        }
    }

    // Release / ReleasePlayer
    private fun releasePlayer() {
        // Track choices and position are saved before release, so the next initializePlayer and
        // loadMediaSource resume from the same place.
        if (mPlayer != null) {
            updateTrackSelectorParameters()
            updateStartPosition()
            mPlayer!!.release()
            mPlayer = null
            mPlayerView?.player = null
            mMediaItem = null
        }
        mApolloTimer?.stop()
        // Clears any ad views left in the player view's ad container, even when no player exists.
        mPlayerView?.adViewGroup?.removeAllViews()
    }

    private fun updateTrackSelectorParameters() {
        if (mPlayer != null) {
            mTrackSelectionParameters = mPlayer!!.trackSelectionParameters
        }
    }

    private fun updateStartPosition() {
        if (mPlayer == null) return
        // Content and ad positions are saved separately. Negative positions are clamped to 0.
        if (mPlayerSource == PlayerSource.VIDEO) {
            startItemIndex = mPlayer!!.currentMediaItemIndex
            startPosition = max(0L, mPlayer!!.contentPosition)
        } else if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
            startAdItemIndex = mPlayer!!.currentMediaItemIndex
            startAdPosition = max(0L, mPlayer!!.contentPosition)
        }
    }

    fun release(setEventNull: Boolean = true) {
        ALog.i(TAG, "release")
        // The ad player is released only while an ad is actually playing. The AdManager is always
        // released.
        if (mPlayerSource == PlayerSource.ADVERTISEMENT && imaAdState == IMAAdState.IMA_AD_STATE_PLAYING) {
            mAdPlayer?.release()
        }
        mAdManager?.release()
        mApolloTimer?.stop()
        mPlayer?.release()
        mPlayer = null
        mPlayerSource = PlayerSource.NONE
        ALog.i(TAG, "mPlayerSource Changed = $mPlayerSource release")
        // mPlayerSource is now NONE, so a later resumeContent reloads content. Pass setEventNull =
        // false to keep the app's event listener.
        mTrackSelectionHelper.reset()
        if (setEventNull) mPlayerEvent = null
    }

    fun play() {
        ALog.i(TAG, "play()")
        // An IDLE player would need prepare first, so play does nothing then.
        if (mPlayer != null && mPlayer?.playbackState != Player.STATE_IDLE) {
            mPlayer!!.playWhenReady = true
        }
    }

    fun pause() {
        ALog.i(TAG, "pause()")
        mPlayer?.playWhenReady = false
    }

    fun seekTo(secPosition: Int) {
        // Takes seconds; the player expects milliseconds.
        mPlayer?.seekTo((secPosition * 1000).toLong())
    }

    fun getPlayerSource(): PlayerSource {
        return mPlayerSource
    }

    fun setPlaybackParameters(speed: Float) {
        mPlayer?.playbackParameters = PlaybackParameters(speed)
    }

    /**
     * Passes the MediaOptions bitrate limit to the helper so the list can be filtered by it.
     * Without a player, null tracks are passed.
     */
    fun getBitrateList(): ArrayList<BitrateData> {
        return mTrackSelectionHelper.getBitrateList(mPlayer?.currentTracks, mMediaOptions?.bitrateLimit)
    }

    fun selectBitrate(index: Int) {
        if (mTrackSelectionParameters == null || mPlayer == null) return
        mTrackSelectionHelper.selectBitRate(mPlayer!!, mTrackSelectionParameters!!, index)
    }

    fun getPosition(): Long {
        return if (mPlayer != null) {
            mPlayer!!.currentPosition
        } else {
            0
        }
    }

    /**
     * Returns the player's value, which is C.TIME_UNSET while the duration is unknown, and 0
     * without a player.
     */
    fun getDuration(): Long {
        return if (mPlayer != null) {
            mPlayer!!.duration
        } else {
            0
        }
    }

    fun fastForward(amountMs: Long = 30000L) {
        // Works only when READY and clamps to the duration. For example, position 100000 with
        // duration 110000 plus 30000 seeks to 110000.
        if (mPlayer != null && lastPlayerState == PlayerState.READY) {
            val toPosition = (getPosition() + amountMs)
            mPlayer!!.seekTo(if (toPosition > getDuration()) getDuration() else toPosition)
        }
    }

    fun rewind(amountMs: Long = 30000L) {
        if (mPlayer != null && lastPlayerState == PlayerState.READY) {
            // Clamped at 0. For example, position 10000 minus 30000 seeks to 0.
            val toPosition = (getPosition() - amountMs)
            mPlayer!!.seekTo(if (toPosition < 0) 0 else toPosition)
        }
    }

    fun forceSelectAllBitrate(lowDevice: Boolean = false) {
        if (mPlayer != null && mTrackSelectionParameters != null) {
            mTrackSelectionHelper.forceSelectAllBitrate(mPlayer!!, mTrackSelectionParameters!!, lowDevice)
        }
    }

    // 恢復廣告
    fun resumeAd() {
        mAdManager?.resume()
    }

    fun isPlaying(): Boolean {
        return if (mPlayer != null) {
            // Reports the playWhenReady intent, so it is true while buffering or before media is
            // ready.
            mPlayer!!.playWhenReady
        } else {
            false
        }
    }

    fun setVolume(volume: Float) {
        mPlayer?.volume = volume
    }

    fun mute() {
        mPlayer?.volume = 0f
    }

    fun unMute() {
        mPlayer?.volume = 1f
    }

    /**
     * adplayer
     */
    private var lastKnownAdURL = ""
    private var lastKnownAdPosition = 0L
    /**
     * IMA callbacks registered through AdPlayer.addCallback. Player state changes and progress
     * updates are reported to each of them.
     */
    private val adCallbacks = ArrayList<VideoAdPlayer.VideoAdPlayerCallback>()
    /**
     * Main-thread handler that runs the progress loop every AD_PROGRESS_UPDATE_INTERVAL_MS.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val updateAdProgressRunnable: Runnable = Runnable { updateAdProgress() }
    private val AD_PROGRESS_UPDATE_INTERVAL_MS: Long = 500 // Report video position every 500ms

    /**
     * Set by AdPlayer.loadAd and cleared by stopAd and release. Every callback that needs an
     * AdMediaInfo skips itself while this is null.
     */
    private var lastAdMediaInfo: AdMediaInfo? = null // 上一個載入的廣告
    /**
     * PLAYING is set by playAd and PAUSED by pauseAd. cancelMidroll and release check for PLAYING.
     */
    private var imaAdState = IMAAdState.IMA_AD_STATE_NONE

    /**
     * The IMA SDK drives this class: loadAd puts the ad into the shared ExoPlayer, playAd and
     * pauseAd control it, and the outer Player.Listener reports buffering, ready and ended back to
     * the callbacks.
     */
    inner class AdPlayer : VideoAdPlayer {
        override fun getVolume(): Int {
            return if (mPlayer != null) {
                // Converts 0..1 to IMA's 0..100 scale, so 0.5 gives 50. Each query also sends
                // onVolumeChanged to every callback.
                val volume = (mPlayer!!.volume * 100).toInt()
                for (callback in adCallbacks) {
                    lastAdMediaInfo?.let { callback.onVolumeChanged(it, volume) }
                }
                volume
            } else {
                0
            }
        }

        //region 告訴播放器
        // 恢復 暫停 釋放
        override fun playAd(adMediaInfo: AdMediaInfo) {
            // Skipped only when a midroll was cancelled and the player is not on an ad. Progress
            // polling starts before any callback.
            if (mPlayerSource == PlayerSource.ADVERTISEMENT || !midrollGotCancel) {
                updateAdProgress()
                ALog.i("AdPlayer", "playAd $adMediaInfo , imaAdState = ${imaAdState}")
                imaAdState = IMAAdState.IMA_AD_STATE_PLAYING
                // If the ad was already shown and ready, this is a resume. The return inside
                // forEach ends playAd after the first callback, so only that one gets onResume. A
                // stopped player is restarted.
                if (isAdDisplayed && isAdPlayerReady) {
                    adCallbacks.forEach {
                        ALog.d("AdPlayer", "playAd->onResume")
                        it.onResume(adMediaInfo)
                        if (mPlayer != null && !mPlayer!!.isPlaying) {
                            mPlayer?.playWhenReady = true
                        }
                        return
                    }
                } else {
                    // First play of this ad. Only the first registered callback gets onPlay.
                    isAdDisplayed = true
                    adCallbacks.firstOrNull()?.let {
                        ALog.d("AdPlayer", "playAd->onPlay")
                        it.onPlay(adMediaInfo)
                    }
                }
            }
        }

        override fun pauseAd(adMediaInfo: AdMediaInfo) {
            ALog.i("AdPlayer", "pauseAd")
            stopUpdatingAdProgress()
            ALog.d("AdPlayer", "pauseAd imaAdState = ${imaAdState}")
            // Repeated pause requests return early, so IMA gets one onPause per pause.
            if (imaAdState == IMAAdState.IMA_AD_STATE_PAUSED) return
            adCallbacks.forEach {
                it.onPause(adMediaInfo)
            }
            if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                mPlayer?.pause()
            }
            imaAdState = IMAAdState.IMA_AD_STATE_PAUSED
        }

        /**
         * Resets all ad state and stops polling without touching the player, so the current media
         * item stays loaded.
         */
        override fun release() {
            ALog.i("AdPlayer", "release")
            stopUpdatingAdProgress()
            imaAdState = IMAAdState.IMA_AD_STATE_NONE
            lastAdMediaInfo = null
            isAdPlayerReady = false
            isAdDisplayed = false
            startAdItemIndex = C.INDEX_UNSET
            startAdPosition = C.TIME_UNSET
        }

        override fun stopAd(adMediaInfo: AdMediaInfo) {
            ALog.d("AdPlayer", "stopAd")
            stopUpdatingAdProgress()
            lastAdMediaInfo = null
            isAdPlayerReady = false
            isAdDisplayed = false
            // The player is stopped only while it holds an ad, so a stop request during content
            // leaves content playing.
            if (mPlayerSource == PlayerSource.ADVERTISEMENT) {
                mPlayer?.stop()
            }
        }

        /**
         * Sends onEnded for the last loaded ad to every callback. It is used when an ad errors or
         * a midroll is cancelled.
         */
        fun endAd() {
            adCallbacks.forEach {
                lastAdMediaInfo?.let { info -> it.onEnded(info) }
            }
        }
        //endregion

        // 監聽廣告刷新進度條
        override fun addCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback) {
            ALog.d("AdPlayer", "addCallback")
            adCallbacks.add(videoAdPlayerCallback)
        }

        // 回傳播放進度
        override fun getAdProgress(): VideoProgressUpdate =
            if (mPlayer != null) {
                val duration = mPlayer!!.duration
                val currentPosition = mPlayer!!.currentPosition
                if (duration < 0 || currentPosition < 0) {
                    VideoProgressUpdate.VIDEO_TIME_NOT_READY
                } else {
                    VideoProgressUpdate(if (currentPosition > duration) duration else currentPosition, duration)
                }
            } else {
                VideoProgressUpdate.VIDEO_TIME_NOT_READY
            }

        // Load 廣告
        override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
            ALog.d("AdPlayer", "LoadAd")
            lastAdMediaInfo = adMediaInfo
            val url = adMediaInfo.url
            ALog.d("AdPlayer", "loadAd = $url")
            // Loads only with a non-empty URL and no cancelled midroll. Otherwise the ads manager
            // is destroyed, the break closes, and IMA is told the ad ended.
            if (!TextUtils.isEmpty(url) && !(midrollGotCancel && mAdManager?.adType == AdPlacementType.MIDROLL)) {
                adCallbacks.forEach {
                    it.onLoaded(adMediaInfo)
                }
                // For VOD midrolls the content position is saved before the ad replaces the media,
                // so resumeContent returns there.
                if (initOptions.contentType == "vod" && mAdManager!!.adType == AdPlacementType.MIDROLL) {
                	updateStartPosition()
                }
                lastKnownAdPosition = 0L
                lastKnownAdURL = url.toString()
                isAdPlayerReady = false
                // Stops the current media first, so READY events are not mixed up before the ad
                // source is set.
                mPlayer?.stop()
                loadAdMediaSource(lastKnownAdURL)
            } else {
                // Load url 異常或插播已取消時，關閉廣告
                mAdManager?.destroyAdsManager()
                mPlayerEvent?.onAdEvent(ApolloEvent.AD_CLOSE, false)
                mPlayerEvent?.onAdEvent(ApolloEvent.AD_PROMO_CLOSE)

                adCallbacks.forEach {
                    it.onEnded(lastAdMediaInfo!!)
                }
            }
        }

        // 取消監聽
        override fun removeCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback) {
            ALog.d("AdPlayer", "removeCallback")
            adCallbacks.remove(videoAdPlayerCallback)
        }
    } // AdPlayer

    private fun updateAdProgress() {
        // Sends progress now, then schedules itself again. removeCallbacks first keeps a single
        // loop running however often this is called, until stopUpdatingAdProgress removes it.
        sendAdProgressCallback()
        handler.removeCallbacks(updateAdProgressRunnable)
        handler.postDelayed(updateAdProgressRunnable, AD_PROGRESS_UPDATE_INTERVAL_MS)
    }

    private fun stopUpdatingAdProgress() {
        ALog.i("AdPlayer", "stopUpdatingAdProgress")
        handler.removeCallbacks(updateAdProgressRunnable)
    }

    private fun sendAdProgressCallback() {
        adCallbacks.forEach {
            // Progress is sent only once an ad is loaded and the AdPlayer exists.
            if (lastAdMediaInfo != null && mAdPlayer != null) it.onAdProgress(lastAdMediaInfo!!, mAdPlayer!!.getAdProgress())
        }
    }
} // ApolloManager

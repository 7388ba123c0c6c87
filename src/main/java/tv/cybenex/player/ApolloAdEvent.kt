/*
 * Callback contract for the ad lifecycle: config load, per-ad load, start, skip, click, completion
 * and errors, content pause and resume, analytics and crash.
 */
package tv.cybenex.player

import tv.cybenex.player.state.AdPlacementType

interface ApolloAdEvent {
    fun onAdClose(empty: Boolean, adType: AdPlacementType)
    fun onAdConfigLoad(result: String)
    fun onAdLoaded(index: Int, adType: AdPlacementType)
    /**
     * Unlike the other per-ad callbacks, errors carry a message but no placement type.
     */
    fun onAdError(index: Int, msg: String)
    fun onAdCompleted(index: Int, adType: AdPlacementType)
    fun onAdAllCompleted(adType: AdPlacementType, mediaType: String)
    fun onAdStart(index: Int, adType: AdPlacementType)
    fun onAdSkipped(index: Int, adType: AdPlacementType)
    fun onAdClicked(index: Int, adType: AdPlacementType)
    fun onAdContentPause()
    fun onAdContentResume()
    fun onAdGA(data: AnalyticData)
    fun onAdCrash()
}

package tv.cybenex.player

/**
 * The current ad's details, written into the ad log's Desc by toString().
 */
data class AdInfo(
    val description: String?,
    val duration: Int,
    val title: String?,
    val skippable: Boolean,
    val contentType: String?,
    val adId: String?,
    val adSystem: String?,
    val creativeId: String?,
    val creativeAdId: String?,
    val advertiserName: String?,
    val dealId: String?,
    val height: Int,
    val width: Int,
    val linear: Boolean,
    val vastMediaHeight: Int,
    val vastMediaWidth: Int,
    val vastMediaBitrate: Int,
    val adPodInfo: String
)

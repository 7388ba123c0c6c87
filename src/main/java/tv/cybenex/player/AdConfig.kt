/*
 * Holds the settings for an ad request, with a default for each field, so a caller changes only
 * what differs. userAgent can be changed only through setUserAgent. print() builds one summary
 * line for the log.
 */
package tv.cybenex.player

class AdConfig {
    enum class RequestType { waterfall, adTagResponse }

    var assetId: String = ""
    var mediaTitle: String = ""
    var project: String = ""
    var uid2: String = ""
    var vType: String = ""
    var deviceId: String = ""
    var platform: String = "android"
    var mediaType: String = "live"
    var requestType: RequestType = RequestType.waterfall
    var regenerateAdsLoader: Boolean = false
    var lastAdTime: Long = 0
    var adDelayTime: Int = 0
    var promoTime: Int = 5
    var midrollArray: ArrayList<String> = ArrayList()
    var userAgent: String = ""
        private set

    fun setUserAgent(userAgent: String) {
        this.userAgent = userAgent
    }

    /**
     * The summary leaves out uid2, deviceId, regenerateAdsLoader and userAgent.
     */
    fun print(): String {
        return  "AdConfig assetId: "+assetId+
                ", mediaTitle: "+mediaTitle+
                ", project: "+project+
                ", vType: "+vType+
                ", platform: "+platform+
                ", mediaType: "+mediaType+
                ", requestType: "+requestType+
                ", lastAdTime: "+lastAdTime+
                ", adDelayTime: "+adDelayTime+
                ", promoTime: "+promoTime+
                ", midrollArray: "+midrollArray
    }
}

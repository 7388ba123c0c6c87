/*
 * Per-media playback settings with defaults, plus a print summary for log output.
 */
package tv.cybenex.player

class MediaOptions {
    var assetId: String = ""
    var mediaTitle: String = ""
    var mediaUrl: String = ""
    var playAd: Boolean = true
    var defaultBitrate: Int = -1

    var mediaUrls: List<String>? = null
    var bitrateLimit: List<String>? = null
    var startPosition: Int = 0

    /**
     * The URL list and bitrate limits appear only as present or absent, not by content.
     */
    fun print(): String {
        return  "MediaOptions assetId: "+assetId+
                ", mediaTitle: "+mediaTitle+
                ", mediaUrl: "+mediaUrl+
                ", mediaUrls: "+(mediaUrls!=null)+
                ", playAd: "+playAd+
                ", bitrateLimit: "+(bitrateLimit != null)+
                ", startPosition: "+startPosition+
                ", defaultBitrate: "+defaultBitrate
    }
}

/*
 * Mutable bag of player setup flags and optional views, with defaults set at construction and a
 * print method for log output.
 */
package tv.cybenex.player

import android.widget.TextView

import androidx.media3.ui.PlayerView

class ApolloInitOptions {

    var autoPlay: Boolean = true
    var limitBitrate: Boolean = false
    var forceLowestBitrate: Boolean = false
    var lockGoogleDecoder: Boolean = false
    var handleAudioFocus: Boolean = true
    var showLog: Boolean = false
    var contentType: String = "live"

    var userAgent: String = ""

    /**
     * Each view is optional and may stay null.
     */
    var playerView: PlayerView? = null
    var tvTimer: TextView? = null
    var apolloTimeBar: ApolloTimeBar? = null
    var tvFullPosition: TextView? = null
    var tvFullDuration: TextView? = null

    /**
     * Builds a one-line summary that leaves out userAgent and shows each view only as true or
     * false for whether it is set.
     */
    fun print(): String {
        return  "ApolloInitOptions autoPlay: "+autoPlay+
                ", limitBitrate: "+limitBitrate+
                ", forceLowestBitrate: "+forceLowestBitrate+
                ", lockGoogleDecoder: "+lockGoogleDecoder+
                ", handleAudioFocus: "+handleAudioFocus+
                ", showLog: "+showLog+
                ", contentType: "+contentType+
                ", playerView: "+(playerView!=null)+
                ", tvTimer: "+(tvTimer!=null)+
                ", apolloTimer: "+(apolloTimeBar!=null)+
                ", tvFullPosition: "+(tvFullPosition!=null)+
                ", tvFullDuration: "+(tvFullDuration!=null)

    }
}

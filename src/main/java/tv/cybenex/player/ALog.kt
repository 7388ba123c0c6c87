/*
 * Every call checks one shared flag before logging, so a single setLogSwitch(false) silences all
 * tags at once, and no message is kept for later.
 */
package tv.cybenex.player

import android.util.Log

/**
 * android.util.Log, written only after setLogSwitch(true).
 */
object ALog {
    private var showLog: Boolean = false

    fun setLogSwitch(show: Boolean) {
        showLog = show
    }

    fun v(tag: String, msg: String) {
        if (showLog) Log.v(tag, msg)
    }

    fun d(tag: String, msg: String) {
        if (showLog) Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        if (showLog) Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (showLog) Log.e(tag, msg)
    }
}

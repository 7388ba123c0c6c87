/*
 * Static forwarders to android.util.Log, one per level, each passing the tag through unchanged.
 */
package tw.com.nornenix.android.utils;

import android.util.Log;

/**
 * Log wrapper; a null message is logged as "null".
 */
public class LogUtil {

    public static void Logv(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void Logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void Logi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void Loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void Loge(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * Log.wtf is for conditions that should never happen, and depending on system settings it may
     * also end the process.
     */
    public static void Logwtf(String tag, String msg, Throwable tr) {
        Log.wtf(tag, String.valueOf(msg), tr);
    }
}

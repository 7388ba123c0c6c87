/*
 * Fills bracketed placeholders such as "[adid]" in ad tag URLs and media URLs with app, device and
 * ad-config values, URL-encoding each value a chosen number of times. The constructor reads the
 * package name, label and version, then starts a background thread that resolves the advertising
 * ID and limit-ad-tracking flag. updateAdConfig swaps the ad config and picks the site URL used by
 * the referrer and description tags. tagReplace and urlTagReplace scan for tags and pass each one
 * to replaceTag, which reads an optional "_eN" suffix through getEncodeTimes. Until the thread
 * finishes, the advertising tags get the field's initial value.
 */
package tv.cybenex.player

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * Both arguments are captured once; an empty userAgent makes getUserAgent ask WebView for its
 * default on every use.
 */
internal class TagHelper(context: Context, userAgent: String) {
    companion object {
        const val STORE_URL = "https://play.google.com/store/apps/details?id="
        const val FTV_URL = "https://www.ftv.com.tv/"
        const val FTV_NEWS_URL = "https://www.ftvnews.com.tv/"
        const val CYBENEX_URL = "https://www.4gtv.tv/"
    }

    private var pref: SharedPreferences? = null
    private var mContext: Context? = null
    private var mUserAgent: String = ""
    private var mAppName: String = ""
    var mAppVersion: String = ""
    private var mPackageName: String = ""
    private var mStoreUrl: String = ""
    // Written by the lookup thread below and read on the main thread.
    @Volatile
    private var mAdvertisingId: String = ""
    @Volatile
    private var isLat: Int = 0
    private var mAdConfig: AdConfig
    private var mUrl: String = ""
    /**
     * Used only by urlTagReplace, for the appname, user-agent, vtitle and uid2 tags, unless a tag
     * carries its own "_eN" suffix.
     */
    private var encodeTime: Int = 4
    val advertisingId: String
        get() = mAdvertisingId

    init {
        mContext = context
        mAdConfig = AdConfig()
        mPackageName = mContext?.packageName ?: ""
        mStoreUrl = STORE_URL + mPackageName
        mUserAgent = userAgent
        mUrl = CYBENEX_URL

        pref = mContext?.getSharedPreferences("ApolloPlayer", Context.MODE_PRIVATE)

        mContext?.let {
            val packageManager = it.packageManager
            var ai: ApplicationInfo? = null
            try {
                // A NameNotFoundException leaves ai null, so the label falls back to the package
                // name below.
                ai = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getApplicationInfo(
                        mPackageName, PackageManager.ApplicationInfoFlags.of(
                            0
                        )
                    )
                } else {
                    packageManager.getApplicationInfo(
                        mPackageName,
                        PackageManager.GET_META_DATA
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            mAppName = (if (ai != null) packageManager.getApplicationLabel(ai) else mPackageName).toString()
            // versionName can be null, in which case an empty version is stored.
            mAppVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    mPackageName,
                    PackageManager.PackageInfoFlags.of(0)
                ).versionName ?: ""
            } else {
                packageManager.getPackageInfo(
                    mPackageName,
                    0
                ).versionName ?: ""
            }
            ALog.i("TagHelper", "AppName: $mAppName, mAppVersion: $mAppVersion")
        }

        // Fetch the advertising ID off the main thread; fall back to a stored random ID
        Thread {
            try {
                // getAdvertisingIdInfo blocks, which is why it runs on this thread; any exception,
                // including a null id hitting the !!, goes to the fallback branch.
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext!!)
                mAdvertisingId = adInfo.id!!
                ALog.i("TagHelper", mAdvertisingId)
                isLat = if (adInfo.isLimitAdTrackingEnabled) 1 else 0
            } catch (ex: Exception) {
                pref?.let {
                    // The fallback UUID is stored under "advertisingId" so the same value is
                    // reused on later launches; isLat is then reported as 0.
                    mAdvertisingId = it.getString("advertisingId", "")!!
                    if (mAdvertisingId.isEmpty()) {
                        mAdvertisingId = UUID.randomUUID().toString()
                        it.edit().putString("advertisingId", mAdvertisingId).apply()
                    }
                }
                isLat = 0
            }
        }.start()
    }

    fun updateAdConfig(adConfig: AdConfig) {
        this.mAdConfig = adConfig
        // The project is matched case-insensitively, so "FTV" selects FTV_URL, and any unknown
        // project selects CYBENEX_URL.
        mUrl = when(mAdConfig.project.lowercase(Locale.getDefault())) {
            "ftv"-> FTV_URL
            "ftvnews"-> FTV_NEWS_URL
            else-> CYBENEX_URL
        }
    }

    fun setEncodeTime(times: Int) {
        encodeTime = times
    }

    fun tagReplace(tagUrl: String): String {
        var tagUrl = tagUrl
        ALog.d("TAG", "Origin: $tagUrl")
        // The lazy pattern stops at the nearest ']', so "[adid][timestamp]" yields two matches.
        // The matcher keeps scanning the original string, so edits to tagUrl don't disturb it;
        // because String.replace changes every occurrence, a repeated tag is fully handled at its
        // first match.
        val pattern = Pattern.compile("\\[(.*?)]")
        val matcher = pattern.matcher(tagUrl)
        while (matcher.find()) {
            val key = matcher.group(0) ?: ""
            val keyLower = key.lowercase(Locale.getDefault())
            // The checks use contains on a "[name" prefix, so "[adid_e2]" still reaches the adid
            // branch, and the first matching branch wins.
            when {
                keyLower.contains("[app_bundle") -> {
                    tagUrl = replaceTag(tagUrl, key, mPackageName)
                }
                keyLower.contains("[app_storeurl") -> {
                    tagUrl = replaceTag(tagUrl, key, mStoreUrl)
                }
                keyLower.contains("[user-agent") -> {
                    // The user agent is encoded once by default, while vtitle and uid2 are encoded
                    // three times unless the tag says otherwise.
                    tagUrl = replaceTag(tagUrl, key, getUserAgent(), 1)
                }
                keyLower.contains("[useragent") -> {
                    tagUrl = replaceTag(tagUrl, key, getUserAgent(), 1)
                }
                keyLower.contains("[deviceid") -> {
                    tagUrl = replaceTag(tagUrl, key, getDeviceId())
                }
                keyLower.contains("[idfa") -> {
                    tagUrl = replaceTag(tagUrl, key, advertisingId)
                }
                keyLower.contains("[adid") -> {
                    tagUrl = replaceTag(tagUrl, key, advertisingId)
                }
                keyLower.contains("[timestamp") -> {
                    tagUrl = replaceTag(tagUrl, key, Date().time.toString())
                }
                keyLower.contains("[vtitle") -> {
                    tagUrl = replaceTag(tagUrl, key, mAdConfig.mediaTitle, 3)
                }
                keyLower.contains("[is-lat") -> {
                    tagUrl = replaceTag(tagUrl, key, isLat.toString())
                }
                keyLower.contains("[uid2") -> {
                    tagUrl = replaceTag(tagUrl, key, mAdConfig.uid2, 3)
                }
                keyLower.contains("[vkind") -> {
                    tagUrl = replaceTag(tagUrl, key, mAdConfig.mediaType)
                }
                keyLower.contains("[vtype") -> {
                    tagUrl = replaceTag(tagUrl, key, mAdConfig.vType, 1)
                }
                keyLower.contains("[referrer_url") -> {
                    tagUrl = replaceTag(tagUrl,key, mUrl, 1)
                }
                keyLower.contains("[description_url") -> {
                    tagUrl = replaceTag(tagUrl, key, mUrl, 1)
                }
                else -> {
                    // An unrecognised tag is removed entirely rather than left in the URL.
                    tagUrl = tagUrl.replace(key, "")
                }
            }
        }
        ALog.d("TAG", "Final: $tagUrl")
        return tagUrl
    }

    fun replaceTag(tagUrl: String, keyword:String, value:String, defaultEncodeTimes: Int = 0): String {
        val encodeTimes = getEncodeTimes(keyword, defaultEncodeTimes)
        // Every occurrence of keyword in tagUrl receives the same encoded value.
        return tagUrl.replace(keyword, encodeURIComponent(value, encodeTimes))
    }

    fun encodeURIComponent(value: String, encodeTimes: Int): String {
        var newStr = value
        // Encoding is applied repeatedly, and a count of zero returns the value unchanged. For
        // example, "a b" becomes "a%20b" after one pass and "a%2520b" after two.
        for (i in 0 until encodeTimes) {
            newStr = encodeURIComponent(newStr)
        }
        return newStr
    }

    // A tag like "[name_e2]" asks for the value to be URL-encoded 2 times
    fun getEncodeTimes(keyword: String, defaultEncodeTimes: Int = 0): Int {
        var encodeTimes = defaultEncodeTimes
        if (keyword.contains("_e")) {
            try {
                // For "[vtitle_e2]", removing "]" gives "[vtitle_e2", and splitting on "_e" gives
                // ["[vtitle", "2"], so the result is 2. A non-numeric part, as in "[user_email]",
                // fails toInt and keeps the default. Only the text between the first and second
                // "_e" is read, so "[x_e2_e3]" gives 2.
                encodeTimes = keyword.replace("]", "").split("_e")[1].toInt()
            } catch (error: Exception) {
                encodeTimes = defaultEncodeTimes
            }
        }
        return encodeTimes
    }

    fun urlTagReplace(mediaUrl: String): String {
        var tagUrl = mediaUrl
        val pattern = Pattern.compile("\\[(.*?)]")
        val matcher = pattern.matcher(tagUrl)
        while (matcher.find()) {
            val key = matcher.group(0) ?: ""
            val keyLower = key.lowercase(Locale.getDefault())
            // Unlike tagReplace, this handles appname and assetid but has no useragent, idfa or
            // app_storeurl branch, so those tags are removed here.
            when {
                keyLower.contains("[appname") -> {
                    // Uses the count set through setEncodeTime rather than a fixed default.
                    tagUrl = replaceTag(tagUrl, key, mAppName, encodeTime)
                }
                keyLower.contains("[adid") -> {
                    tagUrl = replaceTag(tagUrl, key, advertisingId)
                }
                keyLower.contains("[is-lat") -> {
                    tagUrl = replaceTag(tagUrl, key, isLat.toString())
                }
                keyLower.contains("[user-agent") -> {
                    tagUrl = replaceTag(tagUrl, key, getUserAgent(), encodeTime)
                }
                keyLower.contains("[vtitle") -> {
                    tagUrl = replaceTag(tagUrl, key, mAdConfig.mediaTitle, encodeTime)
                }
                keyLower.contains("[assetid") -> {
                    tagUrl = replaceTag(tagUrl, key, mAdConfig.assetId)
                }
                keyLower.contains("[deviceid") -> {
                    tagUrl = replaceTag(tagUrl, key, getDeviceId())
                }
                keyLower.contains("[timestamp") -> {
                    tagUrl = replaceTag(tagUrl, key, Date().time.toString())
                }
                keyLower.contains("[app_bundle") -> {
                    tagUrl = replaceTag(tagUrl, key, mPackageName)
                }
                keyLower.contains("[uid2") -> {
                    tagUrl = replaceTag(tagUrl, key, mAdConfig.uid2, encodeTime)
                }
                keyLower.contains("[vkind") -> {
                    tagUrl = replaceTag(tagUrl, key, mAdConfig.mediaType)
                }
                keyLower.contains("[vtype") -> {
                    tagUrl = replaceTag(tagUrl, key, mAdConfig.vType, 1)
                }
                keyLower.contains("[referrer_url") -> {
                    tagUrl = replaceTag(tagUrl,key, mUrl, 1)
                }
                keyLower.contains("[description_url") -> {
                    tagUrl = replaceTag(tagUrl, key, mUrl, 1)
                }
                else -> {
                    tagUrl = tagUrl.replace(key, "")
                }
            }
        }
        return tagUrl
    }

    private fun encodeURIComponent(url: String): String {
        var newUrl = url
        try {
            // URLEncoder does form encoding, which turns spaces into '+'. Those are rewritten as
            // %20, while a literal '+' was already escaped to %2B and is not affected. On
            // UnsupportedEncodingException the input is returned unencoded.
            newUrl = URLEncoder.encode(url, "utf-8")
            newUrl = newUrl.replace("+","%20")
        } catch (exception: UnsupportedEncodingException) {
        }
        return newUrl
    }

    private fun getDeviceId(): String {
        // A device ID supplied by the ad config wins; otherwise a UUID is created once and
        // persisted under "deviceId".
        val deviceId = mAdConfig.deviceId
        if (deviceId.isNotEmpty()) return deviceId
        var id = ""
        pref?.let {
            id = it.getString("deviceId", "")!!
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString()
                it.edit().putString("deviceId", id).apply()
            }
        }
        return id
    }

    private fun getUserAgent(): String {
        var ua = mUserAgent
        // The default WebView user agent is fetched again on each call while the stored one is
        // empty; it is not cached.
        if (TextUtils.isEmpty(ua) && mContext != null) {
            ua = WebSettings.getDefaultUserAgent(mContext!!).toString()
        }
        return ua
    }
}

/*
 * Holds process-wide, lazily built Media3 playback pieces, plus small helpers for lenient JSON
 * access, an ad-interval check and pixel conversion. getDataSourceFactory chains the others: it
 * wraps an HTTP factory in a default data source, then reads through a download cache kept on
 * disk. Each piece is built once and reused. The methods that build these shared fields are
 * synchronized on the companion, so concurrent first calls create a single instance. The JSON
 * helpers print and swallow exceptions and return a fallback value instead of throwing.
 */
package tv.cybenex.player

import android.content.Context
import android.text.TextUtils
import android.webkit.WebSettings
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Date
import java.util.Locale

@UnstableApi
class Utils {
    companion object {
        private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
        /**
         * Shared HTTP factory; the first call fixes its user agent and headers.
         */
        private var httpDataSourceFactory: DataSource.Factory? = null
        private var downloadDirectory: File? = null
        /**
         * Single download cache, reused by every data source built here.
         */
        private var downloadCache: Cache? = null
        private var dataSourceFactory: DataSource.Factory? = null
        private var databaseProvider: DatabaseProvider? = null

        @Synchronized
        fun getDataSourceFactory(context: Context, userAgent: String): DataSource.Factory? {
            // Built once, so the userAgent of the first call is baked in and later arguments are
            // ignored.
            if (dataSourceFactory == null) {
                val applicationContext = context.applicationContext
                val upstreamFactory = DefaultDataSource.Factory(applicationContext, getHttpDataSourceFactory(applicationContext, userAgent))
                // A null cache write sink makes the cache read-only here: content already in the
                // download cache is served from disk, and everything else streams from upstream
                // without being stored.
                dataSourceFactory = buildReadOnlyCacheDataSource(upstreamFactory, getDownloadCache(applicationContext))
            }
            return dataSourceFactory
        }

        @Synchronized
        fun getHttpDataSourceFactory(context: Context, _userAgent: String): DataSource.Factory {
            // Every request carries these fixed origin and Referer headers.
            val headersMap: Map<String, String> = mutableMapOf(
                "origin" to "https://imasdk.googleapis.com",
                "Referer" to "https://imasdk.googleapis.com"
            )
            var userAgent = _userAgent
            // An empty agent falls back to the WebView default; this lookup runs on every call,
            // even when the factory already exists and the value goes unused.
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = WebSettings.getDefaultUserAgent(context).toString()
            }
            if (httpDataSourceFactory == null) {
                // Installs a JVM-wide default cookie handler, so HttpURLConnection-based requests
                // across the process keep cookies, accepting them only from the host that served
                // the response.
                val cookieManager = CookieManager()
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                CookieHandler.setDefault(cookieManager)
                httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
                    .setAllowCrossProtocolRedirects(true)
                    .setDefaultRequestProperties(headersMap)
            }
            return httpDataSourceFactory!!
        }

        private fun buildReadOnlyCacheDataSource(
            upstreamFactory: DataSource.Factory,
            cache: Cache
        ): CacheDataSource.Factory {
            // With FLAG_IGNORE_CACHE_ON_ERROR, a cache read error makes the request bypass the
            // cache and continue from upstream.
            return CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

        @Synchronized
        private fun getDownloadCache(context: Context): Cache {
            // SimpleCache locks its folder, so a second instance on the same folder would fail;
            // one shared instance avoids that. NoOpCacheEvictor never evicts by size, so entries
            // stay until removed.
            if (downloadCache == null) {
                val downloadContentDirectory = File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY)
                downloadCache =
                    SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), getDatabaseProvider(context))
            }
            return downloadCache!!
        }

        @Synchronized
        private fun getDownloadDirectory(context: Context): File? {
            if (downloadDirectory == null) {
                // Prefers app-specific external storage and falls back to internal storage when
                // getExternalFilesDir returns null.
                downloadDirectory = context.getExternalFilesDir(null)
                if (downloadDirectory == null) {
                    downloadDirectory = context.filesDir
                }
            }
            return downloadDirectory
        }

        @Synchronized
        private fun getDatabaseProvider(context: Context): DatabaseProvider {
            if (databaseProvider == null) {
                // Provides the database that stores the cache's index.
                databaseProvider = StandaloneDatabaseProvider(context)
            }
            return databaseProvider!!
        }

        @Synchronized
        fun getRenderersFactory(mContext: Context, mLockDecoder: Boolean): RenderersFactory {
            // Extension renderers bundled with the app are tried before platform decoders.
            val rf = DefaultRenderersFactory(mContext).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            if (mLockDecoder) {
                // Drops every decoder whose name contains google in any letter case, keeping the
                // rest in platform order. If all decoders match, the list is empty and no decoder
                // is offered for that type.
                rf.setMediaCodecSelector { mimeType, requiresSecureDecoder, requiresTunnelingDecoder ->
                    val decoderInfos =
                        MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
                    val filteredInfos: MutableList<MediaCodecInfo> = ArrayList()
                    for (codecInfo in decoderInfos) {
                        ALog.v("LockDecoder", "codecInfo:" + codecInfo.name)
                        if (!codecInfo.name.lowercase(Locale.getDefault()).contains("google")) {
                            filteredInfos.add(codecInfo)
                        }
                    }
                    filteredInfos
                }
            }
            return rf
        }

        /**
         * Empty or malformed text yields null rather than an exception.
         */
        fun getJSONObject(data: String): JSONObject? {
            var json: JSONObject? = null
            if (data.isEmpty())
                return json
            try {
                json = JSONObject(data)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return json
        }

        fun getJSONObject(json: JSONObject?, key: String): JSONObject? {
            var jsonObject: JSONObject? = null
            if (json == null)
                return jsonObject
            try {
                // A missing key, or a value that is not an object, yields null.
                if (json.has(key)) {
                    jsonObject = json.getJSONObject(key)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject
        }

        fun getJSONObject(array: JSONArray?, position: Int): JSONObject? {
            var jsonObject: JSONObject? = null
            if (array == null)
                return jsonObject
            try {
                // An out-of-range position or a non-object element yields null.
                jsonObject = array.getJSONObject(position)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject
        }

        fun getJSONArrayFromJSONObject(json: JSONObject?, key: String): JSONArray? {
            var jSONArray: JSONArray? = null
            if (json == null)
                return jSONArray
            try {
                if (json.has(key)) {
                    jSONArray = json.getJSONArray(key)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jSONArray
        }

        /**
         * A null object, a missing key or a failure gives an empty string; org.json converts
         * non-string values such as numbers to their text.
         */
        fun getStringFromJSONObject(json: JSONObject?, key: String): String {
            var string = ""
            if (json == null)
                return string
            try {
                if (json.has(key))
                    string = json.getString(key)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return string
        }

        fun getBooleanFromJSONObject(json: JSONObject?, key: String): Boolean {
            // Defaults to true, so a null object, a missing key or an unreadable value all read as
            // true.
            var boolean = true
            if (json == null)
                return boolean
            try {
                if (json.has(key))
                    boolean = json.getBoolean(key)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return boolean
        }

        fun putObjectToJSONObject(jsonObject: JSONObject?, key: String, value: String): JSONObject? {
            // An empty key gives null even when an object was passed. Otherwise the given object
            // is changed in place and returned, or a new one is made when it is null.
            if (TextUtils.isEmpty(key)) {
                return null
            }
            var json = jsonObject
            if (null == json) {
                json = JSONObject()
            }
            try {
                json.put(key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return json
        }

        /* 判斷距上次廣告是否已超過延遲分鐘數 */
        fun canPlayADTime(adLastTime: Long, adDelayTime: Int): Boolean {
            var delayTime = adDelayTime
            // Converts minutes to milliseconds, so 15 becomes 900000.
            delayTime *= 60 * 1000
            val nowDateTime = Date().time
            val deadline = adLastTime + delayTime
            ALog.i(
                "Utils",
                "還需要 " + (deadline - nowDateTime) / 1000 + "秒"
            )
            // An adLastTime of 0 means no ad has played yet, so the check passes at once. For
            // example, a last ad 10 minutes ago with a 15-minute delay puts the deadline 5 minutes
            // ahead, logs 300 seconds left and returns false.
            return adLastTime == 0L || nowDateTime > deadline
        }

        fun pxToDP(context: Context, px: Int?): Int {
            if (px != null) {
                val scale = context.resources.displayMetrics.density
                // Truncates toward zero: 301 px at density 2.0 gives 150, and a null px gives 0.
                return (px / scale).toInt()
            }
            return 0
        }
    }
}

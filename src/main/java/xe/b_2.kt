package xe

import android.content.Context
import org.osmdroid.config.DefaultConfigurationProvider
import java.io.File

/**
 * osmdroid's [DefaultConfigurationProvider] under its minified name; its settings are read and written
 * through the letters of its minified fields, in the order the library declares them.
 */
typealias b_2 = DefaultConfigurationProvider

var b_2.a: Long get() = gpsWaitTime; set(v) { gpsWaitTime = v }
var b_2.b: Boolean get() = isDebugMode; set(v) { isDebugMode = v }
var b_2.c: Boolean get() = isDebugMapView; set(v) { isDebugMapView = v }
var b_2.d: Boolean get() = isDebugTileProviders; set(v) { isDebugTileProviders = v }
var b_2.e: Boolean get() = isDebugMapTileDownloader; set(v) { isDebugMapTileDownloader = v }
var b_2.f: Boolean get() = isMapViewHardwareAccelerated; set(v) { isMapViewHardwareAccelerated = v }
var b_2.g: String? get() = userAgentValue; set(v) { userAgentValue = v }
val b_2.h: MutableMap<String, String?> get() = additionalHttpRequestProperties
val b_2.i: Int get() = cacheMapTileCount.toInt()
var b_2.j: Short get() = tileDownloadThreads; set(v) { tileDownloadThreads = v }
var b_2.k: Short get() = tileFileSystemThreads; set(v) { tileFileSystemThreads = v }
var b_2.l: Short get() = tileDownloadMaxQueueSize; set(v) { tileDownloadMaxQueueSize = v }
var b_2.m: Short get() = tileFileSystemMaxQueueSize; set(v) { tileFileSystemMaxQueueSize = v }
var b_2.n: Long get() = tileFileSystemCacheMaxBytes; set(v) { tileFileSystemCacheMaxBytes = v }
var b_2.o: Long get() = tileFileSystemCacheTrimBytes; set(v) { tileFileSystemCacheTrimBytes = v }
var b_2.q: File get() = osmdroidBasePath; set(v) { osmdroidBasePath = v }
var b_2.r: File get() = osmdroidTileCache; set(v) { osmdroidTileCache = v }
var b_2.s: Long get() = expirationExtendedDuration; set(v) { expirationExtendedDuration = v }
var b_2.t: Long? get() = expirationOverrideDuration; set(v) { expirationOverrideDuration = v }
var b_2.u: Int get() = animationSpeedDefault; set(v) { animationSpeedDefault = v }
var b_2.v: Int get() = animationSpeedShort; set(v) { animationSpeedShort = v }
var b_2.w: Boolean get() = isMapViewRecyclerFriendly; set(v) { isMapViewRecyclerFriendly = v }
var b_2.x: Short get() = cacheMapTileOvershoot; set(v) { cacheMapTileOvershoot = v }
@get:JvmName("getFollowRedirects") @set:JvmName("setFollowRedirects")
var b_2.B: Boolean get() = isMapTileDownloaderFollowRedirects; set(v) { isMapTileDownloaderFollowRedirects = v }
@get:JvmName("getEnforceBounds") @set:JvmName("setEnforceBounds")
var b_2.C: Boolean get() = isEnforceTileSystemBounds; set(v) { isEnforceTileSystemBounds = v }

/** The normalized user agent, which the library computes in load() and offers no setter for. */
var b_2.D: String?
    get() = normalizedUserAgent
    set(v) {
        DefaultConfigurationProvider::class.java.getDeclaredField("mNormalizedUserAgent")
            .apply { isAccessible = true }.set(this, v)
    }

fun b_2.c(context: Context?): File = getOsmdroidBasePath(context)
fun b_2.d(context: Context?): File = getOsmdroidTileCache(context)

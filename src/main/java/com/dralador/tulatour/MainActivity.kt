/*
 * Sets up the map library and then shows the app's single Compose screen. onCreate first fills
 * osmdroid's shared configuration. When default shared preferences hold a base path that exists on
 * disk, each setting is read back from them; otherwise default folders, or a folder under
 * filesDir, are chosen and the whole configuration is written to preferences. The tile cache
 * limits are then capped by free space. Next a composition is built that remembers a navigation
 * controller, keeps a ServiceProvider built from a registry of instances, factories and view-model
 * builders, and shows MainScreens.AppScreen inside AppTheme with that provider on an existing or
 * new ComposeView.
 */
package com.dralador.tulatour

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.c0_2
import androidx.lifecycle.LifecycleOwner
import list.ListViewModel
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.dralador.tulatour.service.database.Db
import da.g1_2
import androidx.activity.ComponentActivity
import f0.*
import app.details.PageViewModel
import id.i0_2
import java.io.File
import app.navigation.MainScreens
import kotlinx.coroutines.CoroutineScope
import java.util.Arrays
import app.directions.DirectionsViewModel
import app.directions.MapViewModel
import serviceprovider.ProvideServiceProvider
import serviceprovider.ServiceProvider
import serviceprovider.ServiceRegistry
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import api.client.ApiClient
import api.client.ApiClientFactory
import api.client.DbSyncService
import api.client.ServiceFactory
import app.main.SectionViewModel
import app.info.AppInfo
import ors.client.OrsClient
import ors.client.OrsClientModule
import y6.AppTheme
import app.main.MainViewModel
import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.osmdroid.tileprovider.util.StorageUtils

/**
 * ComponentActivity supplies the lifecycle, view-model store and saved-state registry that are
 * attached to the decor view further down when the view tree has no owner.
 */
class MainActivity : ComponentActivity() {
    /**
     * Runs on every creation, including recreation after a configuration change, so the preference
     * reads or writes and the cache check repeat each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window resizes when the soft keyboard opens, so the Compose content can stay above
        // it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val context = applicationContext
        // Default shared preferences hold the osmdroid keys; the service registry further down
        // gets a separate file named prefs.
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        // The cast is needed for the reflective setter at the end of the file, and it throws
        // ClassCastException if another configuration provider is installed.
        val config = Configuration.getInstance() as DefaultConfigurationProvider

        // Builds a user agent of the form packageName/versionCode, so a version code of 42 gives
        // the package name followed by /42. A null applicationContext yields null.
        config.normalizedUserAgentValue = applicationContext?.run {
            var userAgent = packageName
            try {
                val pinfo = packageManager.getPackageInfo(userAgent, PackageManager.GET_META_DATA)
                // If the package lookup throws NameNotFoundException, the user agent stays the
                // bare package name.
                userAgent += '/'.toString() + pinfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
            }
            userAgent
        }

        // Load the stored map configuration, or store the defaults when no valid base path is saved
        val storedBasePath = prefs.getString("osmdroid.basePath", null)
        // Only a saved folder that still exists counts. A stored path whose folder was deleted
        // sends control to the branch that picks folders again and rewrites every setting.
        if (null != storedBasePath && File(storedBasePath).exists()) {
            // storedBasePath is already known to be non-null, so this second read returns it and
            // the default is not used.
            config.osmdroidBasePath = File(
                prefs.getString(
                    "osmdroid.basePath",
                    config.getOsmdroidBasePath(context).absolutePath
                )!!
            )
            // The cache path falls back to the library's current tile cache folder when no
            // cachePath key is stored.
            config.osmdroidTileCache = File(
                prefs.getString(
                    "osmdroid.cachePath",
                    config.getOsmdroidTileCache(context).absolutePath
                )!!
            )
            config.isDebugMode =
                prefs.getBoolean("osmdroid.DebugMode", config.isDebugMode)
            config.isDebugMapTileDownloader =
                prefs.getBoolean("osmdroid.DebugDownloading", config.isDebugMapTileDownloader)
            config.isDebugMapView = prefs.getBoolean("osmdroid.DebugMapView", config.isDebugMapView)
            config.isDebugTileProviders =
                prefs.getBoolean("osmdroid.DebugTileProvider", config.isDebugTileProviders)
            config.isMapViewHardwareAccelerated = prefs.getBoolean(
                "osmdroid.HardwareAcceleration",
                config.isMapViewHardwareAccelerated
            )
            // Sets the plain user agent value, which is separate from the normalized one assigned
            // above, and falls back to the package name.
            config.userAgentValue = prefs.getString("osmdroid.userAgentValue", context.packageName)
            val requestHeaders = config.additionalHttpRequestProperties
            if (requestHeaders != null) {
                // Headers already in the library's map are cleared first, so only headers saved in
                // preferences remain.
                requestHeaders.clear()
                for (key in prefs.all.keys) {
                    if (null != key && key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                        // The prefix osmdroid.additionalHttpRequestProperty. is 39 characters
                        // long, so a key ending in .Referer yields the header name Referer.
                        requestHeaders[key.substring(39)] =
                            prefs.getString(key, null)
                    }
                }
            }
            config.gpsWaitTime =
                prefs.getLong("osmdroid.gpsWaitTime", config.gpsWaitTime)
            // Thread counts and queue sizes are stored as Int and narrowed to Short. A value
            // outside -32768..32767 wraps, so 40000 becomes -25536.
            config.tileDownloadThreads =
                prefs.getInt("osmdroid.tileDownloadThreads", config.tileDownloadThreads.toInt())
                    .toShort()
            config.tileFileSystemThreads = prefs.getInt(
                "osmdroid.tileFileSystemThreads",
                config.tileFileSystemThreads.toInt()
            ).toShort()
            config.tileDownloadMaxQueueSize = prefs.getInt(
                "osmdroid.tileDownloadMaxQueueSize",
                config.tileDownloadMaxQueueSize.toInt()
            ).toShort()
            config.tileFileSystemMaxQueueSize = prefs.getInt(
                "osmdroid.tileFileSystemMaxQueueSize",
                config.tileFileSystemMaxQueueSize.toInt()
            ).toShort()
            config.expirationExtendedDuration =
                prefs.getLong("osmdroid.ExpirationExtendedDuration", config.expirationExtendedDuration)
            // A negative extended expiration read from preferences is clamped to 0.
            if (config.expirationExtendedDuration < 0) config.expirationExtendedDuration = 0
            config.isMapViewRecyclerFriendly =
                prefs.getBoolean("osmdroid.mapViewRecycler", config.isMapViewRecyclerFriendly)
            // Keys read here must match the ones written in the else branch, such as
            // osmdroid.ZoomSpeedDefault for animationSpeedDefault.
            config.animationSpeedDefault = prefs.getInt("osmdroid.ZoomSpeedDefault", config.animationSpeedDefault)
            config.animationSpeedShort = prefs.getInt("osmdroid.animationSpeedShort", config.animationSpeedShort)
            config.cacheMapTileOvershoot =
                prefs.getInt("osmdroid.cacheTileOvershoot", config.cacheMapTileOvershoot.toInt()).toShort()
            config.isMapTileDownloaderFollowRedirects =
                prefs.getBoolean("osmdroid.TileDownloaderFollowRedirects", config.isMapTileDownloaderFollowRedirects)
            // Unlike the other settings, a missing key gives false rather than the library's
            // current value.
            config.isEnforceTileSystemBounds =
                prefs.getBoolean("osmdroid.enforceTileSystemBounds", false)
            // A stored -1 means no override and sets the override to null. If the key is absent,
            // the override keeps its current value.
            if (prefs.contains("osmdroid.ExpirationOverride")) {
                config.expirationOverrideDuration =
                    prefs.getLong("osmdroid.ExpirationOverride", -1L)
                if (config.expirationOverrideDuration == -1L) {
                    config.expirationOverrideDuration = null
                }
            }
        } else {
            // Reached on first launch, or when the saved base path no longer exists. Starts from
            // the library's default folders.
            var osmdroidBasePath = config.getOsmdroidBasePath(context)
            var osmdroidTileCache = config.getOsmdroidTileCache(context)

            // Falls back to filesDir/osmdroid, with tiles under it, when the default base path is
            // missing or not writable. mkdirs() creates both folders.
            if (!osmdroidBasePath.exists() || !StorageUtils.isWritable(osmdroidBasePath)) {
                val tmp = File(this.applicationContext.filesDir, "osmdroid")
                osmdroidBasePath = tmp
                osmdroidTileCache = File(tmp, "tiles")
                osmdroidTileCache.mkdirs()
            }

            // This first editor stores only the chosen paths and commits them asynchronously with
            // apply().
            val edit = prefs.edit()
            edit.putString(
                "osmdroid.basePath",
                osmdroidBasePath.absolutePath
            )
            edit.putString(
                "osmdroid.cachePath",
                osmdroidTileCache.absolutePath
            )
            edit.apply()

            // Later reads of the paths from config, in the second editor and in the cache check
            // after this branch, see these folders.
            config.osmdroidBasePath = osmdroidBasePath
            config.osmdroidTileCache = osmdroidTileCache
            config.userAgentValue = context.packageName

            // Writes back every setting the load branch reads, so the next launch restores the
            // values from preferences, provided the base path exists.
            val editor = prefs.edit()

            editor.putString(
                "osmdroid.basePath",
                config.getOsmdroidBasePath(null).absolutePath
            )
            editor.putString(
                "osmdroid.cachePath",
                config.getOsmdroidTileCache(null).absolutePath
            )

            editor.putBoolean(
                "osmdroid.DebugMode",
                config.isDebugMode
            )
            editor.putBoolean(
                "osmdroid.DebugDownloading",
                config.isDebugMapTileDownloader
            )
            editor.putBoolean(
                "osmdroid.DebugMapView",
                config.isDebugMapView
            )
            editor.putBoolean(
                "osmdroid.DebugTileProvider",
                config.isDebugTileProviders
            )
            editor.putBoolean(
                "osmdroid.HardwareAcceleration",
                config.isMapViewHardwareAccelerated
            )
            editor.putBoolean("osmdroid.TileDownloaderFollowRedirects", config.isMapTileDownloaderFollowRedirects)
            editor.putString(
                "osmdroid.userAgentValue",
                config.userAgentValue
            )
            // Stale header keys are removed before the current headers are written, so headers
            // dropped from the library's map do not come back on the next load.
            val httpPrefs = config.additionalHttpRequestProperties
            // remove previous headers
            for (key in prefs.all.keys) {
                if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                    editor.remove(key)
                }
            }
            // save new headers
            for ((key1, value) in httpPrefs.entries) {
                editor.putString(
                    "osmdroid.additionalHttpRequestProperty." + key1,
                    value
                )
            }
            editor.putLong(
                "osmdroid.gpsWaitTime",
                config.gpsWaitTime
            )
            editor.putInt("osmdroid.cacheMapTileCount", config.cacheMapTileCount.toInt())
            editor.putInt(
                "osmdroid.tileDownloadThreads",
                config.tileDownloadThreads.toInt()
            )
            editor.putInt(
                "osmdroid.tileFileSystemThreads",
                config.tileFileSystemThreads.toInt()
            )
            editor.putInt(
                "osmdroid.tileDownloadMaxQueueSize",
                config.tileDownloadMaxQueueSize.toInt()
            )
            editor.putInt(
                "osmdroid.tileFileSystemMaxQueueSize",
                config.tileFileSystemMaxQueueSize.toInt()
            )
            editor.putLong("osmdroid.ExpirationExtendedDuration", config.expirationExtendedDuration)
            // Only a non-null override is stored. With none, the key stays absent and the load
            // branch leaves the library's override as it is.
            if (config.expirationOverrideDuration != null) editor.putLong(
                "osmdroid.ExpirationOverride",
                config.expirationOverrideDuration!!
            )
            editor.putInt("osmdroid.ZoomSpeedDefault", config.animationSpeedDefault)
            editor.putInt("osmdroid.animationSpeedShort", config.animationSpeedShort)
            editor.putBoolean("osmdroid.mapViewRecycler", config.isMapViewRecyclerFriendly)
            editor.putInt("osmdroid.cacheTileOvershoot", config.cacheMapTileOvershoot.toInt())
            editor.putBoolean("osmdroid.enforceTileSystemBounds", config.isEnforceTileSystemBounds)
            editor.apply()
        }

        // Keep the tile cache limits within the space available for the cache
        val cacheDbFile = File(
            config.getOsmdroidTileCache(null).absolutePath
                    + File.separator + "cache.db"
        )
        // A missing cache.db counts as 0 bytes. Its current size is added to the free space
        // because the database already holds part of the space the cache may use.
        val cacheDbSize = if (cacheDbFile.exists()) cacheDbFile.length() else 0L
        // If the cache folder does not exist, File.getFreeSpace returns 0.
        val freeSpace = config.getOsmdroidTileCache(null).freeSpace
        val cacheSize = freeSpace + cacheDbSize
        // The limits are lowered only when the configured maximum exceeds the budget. For a budget
        // of 1,000,000,000 bytes, the maximum becomes 950,000,000 and the trim target 900,000,000,
        // so the trim target stays below the maximum.
        if (config.tileFileSystemCacheMaxBytes > cacheSize) {
            config.tileFileSystemCacheMaxBytes = (cacheSize * 0.95).toLong()
            config.tileFileSystemCacheTrimBytes = (cacheSize * 0.9).toLong()
        }

        // The lambda passed here is the screen's composable body. It runs only after setContent is
        // called on a ComposeView below.
        val content = g1_2.c(773971835, { composer: h_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.r()) {
                composer.v()
            } else {
                composer.e(-312215566)
                // This one navigation controller is passed to the effect below and also registered
                // in the service registry, so screens that resolve NavController get the same
                // instance.
                val navController = composer.callFor { rememberNavController() }
                composer.E()

                composer.e(-322446991)
                composer.e(-322448323)
                val firstFlag = i0_2.y(true, composer)
                val secondFlag = i0_2.y(true, composer)
                // The value read from the composer is cast to LifecycleOwner; any other value
                // throws ClassCastException.
                val lifecycle = (composer.k(c0_2.d_4) as LifecycleOwner).lifecycle
                // Because it is keyed on lifecycle and navController, the effect is disposed and
                // started again when either of them changes.
                DisposableEffect(
                    lifecycle,
                    navController,
                    io.sentry.compose.b_2(navController, lifecycle, firstFlag, secondFlag),
                    composer
                )
                composer.E()
                composer.E()

                // keys is empty, so the loop below runs zero times and invalid stays false. In
                // serviceSetup, factories and view-model builders receive the registry lookup as
                // it and resolve dependencies such as Db or OrsClient through it[...].
                val keys = arrayOfNulls<Any>(0)
                // The activity itself, not applicationContext, is registered as Context. The
                // navigation controller is registered under NavController.
                val serviceSetup: (ServiceRegistry) -> Unit = { holder ->
                    holder.register(this@MainActivity, Context::class)
                    holder.register(
                        getSharedPreferences("prefs", MODE_PRIVATE),
                        SharedPreferences::class
                    )
                    holder.register(AppInfo(), AppInfo::class)
                    holder.register(navController, NavController::class)

                    holder.registerFactory(
                        Db::class,
                        Db.factory
                    )

                    holder.registerFactory(
                        ApiClient::class,
                        ApiClientFactory.instance
                    )
                    holder.registerFactory(
                        DbSyncService::class,
                        ServiceFactory.instance
                    )

                    holder.registerFactory(
                        OrsClient::class,
                        OrsClientModule(
                            resources.getString(R.string.ors_token),
                            "https://api.openrouteservice.org/"
                        )
                    )

                    holder.registerViewModel(MainViewModel::class) { MainViewModel(it[DbSyncService::class]) }
                    holder.registerViewModel(
                        MapViewModel::class,
                        { MapViewModel(it[CoroutineScope::class], it[Db::class]) }
                    )
                    holder.registerViewModel(
                        DirectionsViewModel::class,
                        { DirectionsViewModel(it[CoroutineScope::class], it[OrsClient::class], it[Db::class]) }
                    )
                    holder.registerViewModel(
                        ListViewModel::class,
                        { ListViewModel(it[CoroutineScope::class], it[Db::class]) }
                    )
                    holder.registerViewModel(
                        SectionViewModel::class,
                        { SectionViewModel() }
                    )
                    holder.registerViewModel(
                        PageViewModel::class,
                        { PageViewModel(it[CoroutineScope::class], it[Db::class]) }
                    )
                }

                // Remembered service provider, rebuilt only when one of the keys changes
                composer.e(-445502333)
                val keysCopy = Arrays.copyOf(keys, 0)
                composer.e(-568225417)
                var invalid = false
                for (key in keysCopy) {
                    invalid = invalid or composer.H(key)
                }
                var provider = composer.f()
                // With no keys, a new provider is built from serviceSetup only when composer.f()
                // returns h_2.a_2.a; otherwise the value returned by composer.f() is used.
                if (invalid || provider == h_2.a_2.a) {
                    provider = p1.l_2.x(serviceSetup)
                    composer.A(provider)
                }
                composer.E()
                // The stored value is cast to ServiceProvider, and anything else throws
                // ClassCastException here.
                val serviceProvider = provider as ServiceProvider
                composer.E()

                // The theme's content wraps MainScreens.AppScreen in ProvideServiceProvider, so
                // everything under AppScreen is given serviceProvider.
                AppTheme(
                    false,
                    g1_2.b(composer, 1257506826, { innerComposer: h_2, innerChanged: Int ->
                        if ((innerChanged and 0xb) == 2 && innerComposer.r()) {
                            innerComposer.v()
                        } else {
                            ProvideServiceProvider(serviceProvider, { MainScreens.AppScreen() }, innerComposer, 56)
                        }
                    }),
                    composer,
                    48,
                    1
                )
            }
        }, true)

        // Reuse an existing compose view or attach a new one to the window
        val childAt = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        // If the first child is not a ComposeView, or there is no child, a new ComposeView is
        // created.
        val existingView = childAt as? ComposeView
        if (existingView != null) {
            // Passing null lets the view find its parent composition context from the window.
            existingView.setParentCompositionContext(null)
            // Reusing the existing view replaces its content instead of adding a second view.
            existingView.setContent(content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val decorView = window.decorView
            // The owner tags are set on the decor view before setContentView attaches the
            // ComposeView, because Compose looks these owners up in the view tree when it
            // attaches. The activity serves as each owner that is missing.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }
            setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}

/** The normalized user agent, which the library computes in load() and offers no setter for. */
private var DefaultConfigurationProvider.normalizedUserAgentValue: String?
    get() = normalizedUserAgent
    set(v) {
        // getDeclaredField finds only fields declared on DefaultConfigurationProvider itself.
        // Setting isAccessible allows the private field to be written, and a missing field throws
        // NoSuchFieldException.
        DefaultConfigurationProvider::class.java.getDeclaredField("mNormalizedUserAgent")
            .apply { isAccessible = true }.set(this, v)
    }

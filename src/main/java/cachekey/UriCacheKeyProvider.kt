package cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

/**
 * Provides standard cache keys for URIs.
 */
internal class UriCacheKeyProvider : CacheKeyProvider<Any> {
    override fun createKey(data: Any, options: Options): String {
        // Throws ClassCastException for anything that is not a Uri, even though the type accepts
        // Any.
        val imageUri = data as Uri

        // Resource URIs get the night-mode bits appended, e.g. "...-32" in night mode, so day and
        // night variants get separate keys.
        return if (imageUri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resources can change due to the night mode qualifiers.
            imageUri.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            imageUri.toString()
        }
    }
}

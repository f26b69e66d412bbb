package cachekey

import coil.request.Options

/**
 * Used to provide memory cache keys for [data].
 */
fun interface CacheKeyProvider<T : Any> {
    /**
     * A null result means no key is produced for this data.
     */
    fun createKey(data: T, options: Options): String?
}

/*
 * Provides one shared LRU cache of lists keyed by string, charging four units per element against
 * a limit of 262144.
 */
package app.util

import android.util.LruCache

object ListCache {
    class ListLruCache : LruCache<String, List<*>>(1024 * 256) {
        override fun sizeOf(key: String, value: List<*>): Int {
            return value.size * 4
        }
    }

    val cache = ListLruCache()
}

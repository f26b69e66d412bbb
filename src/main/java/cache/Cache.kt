package cache

import java.io.Closeable
import okio.FileSystem
import okio.Path

/** Coil's disk cache interface as this folder names it, with the members [DiskCache] overrides. */
interface Cache {
    val fileSystem: FileSystem

    fun edit(key: String): DiskCache.DiskCacheEditor?

    fun get(key: String): DiskCache.DiskCacheSnapshot?

    interface Snapshot : Closeable {
        val metadata: Path
        val data: Path

        fun edit(): DiskCache.DiskCacheEditor?
    }
}

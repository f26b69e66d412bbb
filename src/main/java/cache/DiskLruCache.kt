package cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

/**
 * Coil's DiskLruCache (internal in the library) as this folder names it: it hands on to the disk
 * cache that Coil builds publicly. Index 0 of an entry is its metadata file, index 1 its data file.
 */
class DiskLruCache(fileSystem: FileSystem, directory: Path, dispatcher: CoroutineDispatcher, maxSize: Long) {
    private val cache = coil.disk.DiskCache.Builder().fileSystem(fileSystem).directory(directory)
        .cleanupDispatcher(dispatcher).maxSizeBytes(maxSize).build()

    fun edit(key: String): Editor? = cache.openEditor(key)?.let { Editor(this, Entry(key), it) }

    fun get(key: String): Snapshot? = cache.openSnapshot(key)?.let { Snapshot(this, Entry(key), it) }

    class Entry(val key: String)

    class Snapshot(val diskLruCache: DiskLruCache, val entry: Entry, private val snapshot: coil.disk.DiskCache.Snapshot) {
        fun file(index: Int): Path = if (index == 0) snapshot.metadata else snapshot.data
        fun close() = snapshot.close()
    }

    class Editor(val diskLruCache: DiskLruCache, val entry: Entry, private val editor: coil.disk.DiskCache.Editor) {
        fun file(index: Int): Path = if (index == 0) editor.metadata else editor.data
        fun complete(success: Boolean) = if (success) editor.commit() else editor.abort()
    }
}

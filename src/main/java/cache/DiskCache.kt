/*
 * Wraps a DiskLruCache limited to maxSize and stores each entry under the SHA-256 hex digest of
 * its string key. get returns a read snapshot and edit returns an editor; in both, file index 0
 * holds metadata and index 1 holds data. A snapshot can be turned into an editor, and committing
 * an editor returns a fresh snapshot. Both of these swaps run while holding the lock on the
 * DiskLruCache instance itself.
 */
package cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    maxSize: Long,
    directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : Cache {
    private val lruCache = DiskLruCache(fileSystem, directory, dispatcher, maxSize)

    class DiskCacheSnapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override val metadata: Path
            get() = snapshot.file(0)
        override val data: Path
            get() = snapshot.file(1)

        override fun edit(): DiskCacheEditor? {
            return synchronized(snapshot.diskLruCache) {
                snapshot.close()
                snapshot.diskLruCache.edit(snapshot.entry.key)?.let { DiskCacheEditor(it) }
            }
        }

        override fun close() {
            snapshot.close()
        }
    }

    class DiskCacheEditor(private val editor: DiskLruCache.Editor) {
        val newData: Path
            get() = editor.file(1)
        val newMetadata: Path
            get() = editor.file(0)

        fun commit(): DiskCacheSnapshot? {
            return synchronized(editor.diskLruCache) {
                editor.complete(true)
                editor.diskLruCache.get(editor.entry.key)?.let { DiskCacheSnapshot(it) }
            }
        }

        fun abort() {
            editor.complete(false)
        }
    }

    override fun edit(key: String): DiskCacheEditor? {
        // Hashing maps any key, whatever its length or characters, to a 64-character hex name.
        return lruCache.edit(key.encodeUtf8().sha256().hex())?.let { DiskCacheEditor(it) }
    }

    override fun get(key: String): DiskCacheSnapshot? {
        return lruCache.get(key.encodeUtf8().sha256().hex())?.let { DiskCacheSnapshot(it) }
    }

}

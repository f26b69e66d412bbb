/*
 * Keeps a cached file together with a sibling ".meta" JSON file that describes it. flushMeta
 * writes the metas queued in pendingMetas one at a time through SaveMetaCoroutine on the IO
 * dispatcher. readMeta parses the sibling file, and isCacheValid checks its recorded length
 * against the file on disk.
 */
package app.cache

import android.util.Log
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class CacheProcessor(
    path: String,
) {
    val file = File(path)

    val json: Json = Json(builderAction = CacheJsonConfig)
    var pendingMetas = ArrayDeque<HttpCacheMeta>(16)

    suspend fun flushMeta() {
        while (true) {
            // poll takes from the head until the queue is empty, so writes follow queue order and
            // the last meta written stays on disk.
            val meta = pendingMetas.poll() ?: break
            withContext(Dispatchers.IO) {
                SaveMetaCoroutine(this@CacheProcessor, meta).invoke()
            }
        }
    }

    fun readMeta(): HttpCacheMeta? {
        val file = File("${this.file.path}.meta")
        if (!file.exists()) return null
        // A read, decode or illegal-argument failure is logged and returns null, the same result
        // as a missing file.
        return try {
            val text =
                InputStreamReader(
                    BufferedInputStream(SentryFileInputStream.Factory.create(FileInputStream(file), file)),
                ).use { it.readText() }
            json.decodeFromString(
                json.serializersModule.serializer<HttpCacheMeta>(),
                text,
            )
        } catch (ex: IOException) {
            Log.e("FileDownload/Cache", "Failed to read cache meta", ex)
            null
        } catch (ex: SerializationException) {
            Log.e("FileDownload/Cache", "Failed to read cache meta", ex)
            null
        } catch (ex: IllegalArgumentException) {
            Log.e("FileDownload/Cache", "Failed to read cache meta", ex)
            null
        }
    }

    fun isCacheValid(): Boolean {
        val cui =
            readMeta() ?: run {
                return false
            }
        // An empty file always fails, and -1 means the length is unknown. For example, a meta
        // length of 1024 passes only when the file is 1024 bytes.
        return file.length() != 0L &&
            (cui.fileLength == -1L || file.length() == cui.fileLength)
    }
}

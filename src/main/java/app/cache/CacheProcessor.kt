package app.cache

import android.util.Log
import androidx.activity.p_2
import b.f_2
import id.s0_2
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayDeque
import r.l_2
import ra.b0_2
import td.j_2
import xd.q_2

class CacheProcessor(
    path: String,
) {
    val file = File(path)

    val json: q_2 = f_2.e(CacheJsonConfig)
    /**
     * Queued metas are written by flushMeta in FIFO order; 16 is only the initial capacity.
     */
    var pendingMetas = ArrayDeque<HttpCacheMeta>(16)

    suspend fun flushMeta() {
        while (true) {
            // poll returns null once the queue is empty, which ends the loop.
            val meta = pendingMetas.poll() ?: break
            l_2.C(s0_2.c) {
                SaveMetaCoroutine(this@CacheProcessor, meta).invoke()
            }
        }
    }

    fun readMeta(): HttpCacheMeta? {
        // Metadata lives in a sidecar file, e.g. /c/a.bin has /c/a.bin.meta.
        val file = File("${this.file.path}.meta")
        if (!file.exists()) return null
        return try {
            val text =
                InputStreamReader(
                    BufferedInputStream(SentryFileInputStream.Factory.create(FileInputStream(file), file)),
                ).use { it.readText() }
            json.c(
                p_2.A(json.b, b0_2.d(HttpCacheMeta::class.java)),
                text,
            )
        } catch (ex: IOException) {
            Log.e("FileDownload/Cache", "Failed to read cache meta", ex)
            null
        } catch (ex: j_2) {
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
        // A missing or empty file (length 0) is never valid; fileLength -1 skips the size check.
        return file.length() != 0L &&
            (cui.fileLength == -1L || file.length() == cui.fileLength)
    }
}

package app.cache

import androidx.activity.p_2
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import ra.b0_2

/** Serializes [meta] and writes it to the ".meta" file next to the cached file. */
class SaveMetaCoroutine(
    private val cache: CacheProcessor,
    private val meta: HttpCacheMeta,
) {
    suspend operator fun invoke() {
        val string =
            cache.json.b(
                p_2.A(cache.json.b, b0_2.d(HttpCacheMeta::class.java)),
                meta,
            )

        // Same sidecar path that readMeta reads.
        File("${cache.file.path}.meta").run {
            // createNewFile does nothing if the file exists; FileOutputStream truncates, so old
            // meta is fully replaced.
            createNewFile()
            SentryFileOutputStream.Factory.create(FileOutputStream(this), this).bufferedWriter().use {
                it.write(string)
            }
        }
    }
}

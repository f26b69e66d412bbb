/*
 * Encodes the meta with the processor's Json and writes it to the sibling ".meta" file.
 */
package app.cache

import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.serialization.serializer

/** Serializes [meta] and writes it to the ".meta" file next to the cached file. */
class SaveMetaCoroutine(
    private val cache: CacheProcessor,
    private val meta: HttpCacheMeta,
) {
    suspend operator fun invoke() {
        val string =
            cache.json.encodeToString(
                cache.json.serializersModule.serializer<HttpCacheMeta>(),
                meta,
            )

        File("${cache.file.path}.meta").run {
            // If the file already exists this call does nothing, and FileOutputStream then
            // truncates it, so the new JSON replaces the old content.
            createNewFile()
            SentryFileOutputStream.Factory.create(FileOutputStream(this), this).bufferedWriter().use {
                it.write(string)
            }
        }
    }
}

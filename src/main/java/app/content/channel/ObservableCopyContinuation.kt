package app.content.channel

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.pool.ByteArrayPool

/**
 * Copies data in this channel to the `output`, calling [onProgress] after each written chunk.
 *
 * @param limit total number of bytes reported to [onProgress], or `null` to report `-1`
 * @param onProgress a suspend callback with number of processed bytes and the total
 */
public suspend fun ByteReadChannel.copyTo(
    output: ByteWriteChannel,
    limit: Long?,
    onProgress: suspend (Long, Long) -> Unit,
) {
    var copied = 0L
    // A null limit is reported as a total of -1.
    var limitRead = limit ?: -1

    val buffer = ByteArrayPool.borrow()
    try {
        while (!isClosedForRead) {
            val readCount = readAvailable(buffer, 0, buffer.size)
            // -1: the source was closed while this read waited, so nothing more is copied.
            if (readCount < 0) break
            output.writeFully(buffer, 0, readCount)
            copied += readCount
            // The first value is the running total, not the size of this chunk.
            onProgress(copied, limitRead)
        }

        val cause = closedCause
        // Passes the source's close cause on to the output.
        output.close(cause)
        // Reports once so listeners still see progress when nothing was copied.
        if (cause == null && copied == 0L) {
            // edge case - the source channel has no data
            onProgress(copied, limitRead)
        }
    } finally {
        // Runs even on failure or cancellation.
        ByteArrayPool.recycle(buffer)
    }
}

/*
 * Runnable that reads a future's result, blocking if it is not yet done, and hands it to a
 * coroutine continuation. The continuation is resumed with the value on success, cancelled on
 * cancellation, or resumed with the error otherwise.
 */
package util.future

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class FutureToDeferredTask(
    private val deferred: CancellableContinuation<Any>,
    private val future: ListenableFuture<Any>,
): Runnable {
    override fun run() {
        try {
            deferred.resume(future.get())
        } catch (t: Throwable) {
            // This unwraps an ExecutionException to its original error, and falls back to the
            // throwable itself when it has no cause.
            val cause = t.cause ?: t
            if (t is CancellationException) {
                deferred.cancel(cause)
            } else {
                deferred.resumeWithException(cause)
            }
        }
    }
}

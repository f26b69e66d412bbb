/*
 * Callback that cancels the wrapped future without interrupting it, whatever throwable it
 * receives.
 */
package util.future

import com.google.common.util.concurrent.ListenableFuture

internal class CancelFutureOnCancel(private val future: ListenableFuture<Any>): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        future.cancel(false)
    }
}

package app.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Runs [block] unless [current] is a Loading whose job still runs, handing [onResult] Loading with
 * the new job first and then Success or Error.
 */
fun <T> CoroutineScope.launchUnlessLoading(
    block: suspend () -> T,
    current: RouteResult<T>,
    onResult: (RouteResult<T>) -> Unit
) {
    if (current is RouteResult.Loading && current.job?.isActive == true) return
    val job = launch(start = CoroutineStart.LAZY) {
        onResult(
            try {
                RouteResult.Success(block())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                RouteResult.Error(e)
            }
        )
    }
    onResult(RouteResult.Loading(job))
    job.start()
}

/** [launchUnlessLoading] under the name the directions view model calls. */
fun <T> CoroutineScope.launch(block: suspend () -> T, current: RouteResult<T>, onResult: (RouteResult<T>) -> Unit) =
    launchUnlessLoading(block, current, onResult)

/** [launchUnlessLoading] as the map view model calls it. */
object FlowLauncher { fun <T> launch(scope: CoroutineScope, block: suspend () -> T, current: RouteResult<T>, onResult: (RouteResult<T>) -> Unit) = scope.launch(block, current, onResult) }

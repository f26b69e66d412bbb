/*
 * Maps a RouteResult onto column content: a centred 48 dp spinner while waiting, the caller's
 * content with the data on success, and ErrorView on failure. The JvmName overload takes a
 * composer and an untyped content value, passes the content through asComposable, and runs the
 * ColumnScope version inside composer.call.
 */
package app.ui.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.RouteResult
import f0.asComposable
import f0.call

/**
 * Loading and Idle render the same spinner, and Error gets the same weight(1f), so every
 * non-Success state fills the remaining height of the parent column.
 */
@Composable
fun <T> ColumnScope.AsyncStateContent(
    asyncState: RouteResult<T>,
    content: @Composable (T) -> Unit
){
    when(asyncState){
        is RouteResult.Loading -> {
            Box(modifier = Modifier.weight(1f).fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }
        is RouteResult.Idle -> {
            Box(modifier = Modifier.weight(1f).fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }
        is RouteResult.Success -> {
            // Success gets no weight, so the content takes only the height it measures and decides
            // its own layout.
            content(asyncState.data)
        }
        is RouteResult.Error -> {
            // ErrorView is itself a ColumnScope extension and applies weight(1f) inside, which is
            // why this branch needs no Box.
            ErrorView(exception = asyncState.exception)
        }
    }
}

/** [AsyncStateContent], lowered. */
@JvmName("asyncStateContentLowered")
fun <T> AsyncStateContent(scope: ColumnScope, state: RouteResult<T>, content: Any, composer: f0.h_2, changed: Int) =
    composer.call { scope.AsyncStateContent(state, asComposable<@Composable (T) -> Unit>(content)) }

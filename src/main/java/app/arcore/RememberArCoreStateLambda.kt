/*
 * A suspending function object that runs the polling ARCore availability check for the stored
 * context and writes the result into the given state, which stays unchanged until the check
 * returns.
 */
package app.arcore

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class RememberArCoreStateLambda(
    state: MutableState<ArCoreAvailability>,
    context: Context
) : suspend (CoroutineScope) -> Unit {
    private val state = state
    private val context = context

    override suspend fun invoke(scope: CoroutineScope) {
        state.value = ArCoreUtils.checkAvailability(context = context)
    }
}

/*
 * Records that a permission result arrived and calls onAllGranted when every entry is granted.
 */
package app.arcore

import androidx.compose.runtime.MutableState

internal class PermissionResultHandler(
    private val grantedState: MutableState<Boolean>,
    private val onAllGranted: () -> Unit,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        grantedState.value = true
        // An empty result map counts as all granted.
        if (result.values.all { it }) {
            onAllGranted()
        }
    }
}

/*
 * Handles a multiple-permission result: sets granted on every call, then runs onAllGranted if all
 * were granted.
 */
package app.arcore

import androidx.compose.runtime.MutableState

class PermissionResultHandler2(
    private val granted: MutableState<Boolean>,
    private val onAllGranted: () -> Unit
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        granted.value = true
        // An empty result map counts as all granted.
        if (result.values.all { it }) {
            onAllGranted.invoke()
        }
    }
}

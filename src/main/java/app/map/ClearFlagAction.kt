/*
 * Reusable no-argument callback that resets the Boolean state it was given back to false.
 */
package app.map

import androidx.compose.runtime.MutableState

class ClearFlagAction(private val dismissed: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dismissed.value = false
    }
}

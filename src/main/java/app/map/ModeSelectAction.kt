package app.map

import androidx.compose.runtime.MutableState

/**
 * Callback that makes the mode given at construction the selected one.
 */
class ModeSelectAction(private val selectedMode: MutableState<LocationMode>, private val mode: LocationMode) : () -> Unit {
    override fun invoke() {
        selectedMode.value = mode
    }
}

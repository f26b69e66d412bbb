package app.map

import androidx.compose.runtime.MutableState

/**
 * Callback that makes the poi given at construction the selected one.
 */
class PoiSelectAction(private val selectedPoi: MutableState<LocationMode>, private val poi: LocationMode) : () -> Unit {
    override fun invoke() {
        selectedPoi.value = poi
    }
}

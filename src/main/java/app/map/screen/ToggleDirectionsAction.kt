package app.map.screen

import androidx.compose.runtime.MutableState
import app.arcore.LocationPermissionsState
import app.arcore.MapItem
import app.directions.MapViewModel
import androidx.compose.material.BottomSheetScaffoldState as ScaffoldState
import kotlinx.coroutines.CoroutineScope

/**
 * Parameter names swap roles here: scope is the ScaffoldState and scope2 the CoroutineScope, both
 * handed to toggleDirections.
 */
class ToggleDirectionsAction(
    private val scope: ScaffoldState,
    private val expanded: MutableState<Boolean>,
    private val viewModel: MapViewModel,
    private val poi: MapItem,
    private val details: LocationPermissionsState,
    private val scope2: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        toggleDirections(scope, expanded, viewModel, poi, details, scope2)
    }
}

/*
 * Click callback that selects a fixed map item by launching selectItem in the given coroutine
 * scope, with true as its last argument.
 */
package app.map.screen

import app.arcore.MapItem
import app.directions.MapViewModel
import app.map.MapController
import androidx.compose.material.BottomSheetScaffoldState as ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectPoiAction(
    private val scope: CoroutineScope,
    private val poi: MapItem,
    private val viewModel: MapViewModel,
    private val controller: MapController,
    private val scope2: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        // invoke returns as soon as the coroutine is launched and does not wait for the selection
        // to finish.
        scope.launch { selectItem(viewModel, controller, scope2, poi, true) }
    }
}

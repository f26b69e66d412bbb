/*
 * Click callback that forwards its captured objects to expandSheet in the order scaffold state,
 * controller, view model, then coroutine scope, which differs from the constructor order.
 */
package app.map.screen

import app.directions.MapViewModel
import app.map.MapController
import androidx.compose.material.BottomSheetScaffoldState as ScaffoldState
import kotlinx.coroutines.CoroutineScope

class ShowItemAction(
    private val viewModel: MapViewModel,
    private val scope: CoroutineScope,
    private val controller: MapController,
    private val scope2: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        expandSheet(scope2, controller, viewModel, scope)
    }
}

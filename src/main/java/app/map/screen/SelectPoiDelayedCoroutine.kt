/*
 * Suspending wrapper that forwards its arguments to selectItem, always passing true as the final
 * flag.
 */
package app.map.screen

import app.arcore.MapItem
import app.directions.MapViewModel
import app.map.MapController
import androidx.compose.material.BottomSheetScaffoldState as ScaffoldState

suspend fun selectPoiDelayed(
    viewModel: MapViewModel,
    controller: MapController,
    scope: ScaffoldState,
    poi: MapItem,
) {
    selectItem(viewModel, controller, scope, poi, true)
}

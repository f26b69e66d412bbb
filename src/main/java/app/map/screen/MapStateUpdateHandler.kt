/*
 * Adapts toggleDirections to a no-argument callback. The sheet state, refreshing flag, view model,
 * item, permissions state and scope are all fixed at construction, so every invocation toggles
 * directions for the same item with the same collaborators.
 */
package app.map.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import app.arcore.LocationPermissionsState
import app.directions.MapViewModel
import app.arcore.MapItem
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class MapStateUpdateHandler(
  private val controller: BottomSheetScaffoldState,
  private val refreshing: MutableState<Boolean>,
  private val state: MapViewModel,
  private val item: MapItem,
  private val pageRepository: LocationPermissionsState,
  private val scope: CoroutineScope
) : Function0<Unit> {

  override fun invoke() {
    toggleDirections(controller, refreshing, state, item, pageRepository, scope)
  }
}

/*
 * Runs one MapAction as a coroutine body, so it can be passed to launch. SelectItem goes to
 * selectItem with the last flag true. ShowDirections goes to toggleDirections together with the
 * permissions state and the scope captured at construction. NoOp returns at once. The action given
 * to the constructor fixes which branch runs.
 */
package app.map.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import app.arcore.LocationPermissionsState
import app.directions.MapViewModel
import app.map.MapController
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class MapEventHandlerJob(
  private val result: MapAction,
  private val state: MapViewModel,
  private val loader: MapController,
  private val controller: BottomSheetScaffoldState,
  private val pageRepository: LocationPermissionsState,
  private val scope: CoroutineScope,
  private val refreshing: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(launchScope: CoroutineScope) {
    when (result) {
      is MapAction.SelectItem -> selectItem(state, loader, controller, result.item, true)
      is MapAction.ShowDirections -> toggleDirections(controller, refreshing, state, result.item, pageRepository, scope)
      is MapAction.NoOp -> {
      }
    }
  }
}

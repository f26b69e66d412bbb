package app.map.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import app.directions.DirectionsViewModel
import app.directions.MapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class MapRefreshHandler(
  private val state: MapViewModel,
  private val mapRefresher: DirectionsViewModel,
  private val scope: CoroutineScope,
  private val refreshing: MutableState<Boolean>,
  private val controller: BottomSheetScaffoldState
) : Function0<Unit> {

  override fun invoke() {
    // drop the current route and its polygons from the map state
    state.state = state.state.copy(directionsOpenedOn = null, direction = null)
    // The stored routes go too, so nothing draws the closed route again.
    mapRefresher.clearRoutes()
    // The sheet is re-expanded only when refreshing was set. Clearing the flag before launching
    // means repeated calls launch the job once.
    if (refreshing.value) {
      refreshing.value = false
      scope.launch(block = MapPrefetchRetryJob(controller))
    }
  }
}

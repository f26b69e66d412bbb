/*
 * Handles a POI picked from a list: it marks the sheet as expanded and closes the search dialog
 * synchronously, then launches MapSelectLoadJob on the given scope to select the POI.
 */
package app.map.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import app.directions.MapViewModel
import app.map.MapController
import entity.PoiEntity as Poi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class MapPageSelectHandler(
  private val sheet: MapSheetLaunch,
  private val state: MapViewModel,
  private val scope: CoroutineScope,
  private val loader: MapController,
  private val controller: BottomSheetScaffoldState
) : Function1<Poi, Unit> {

  override fun invoke(poi: Poi) {
    sheet.setExpanded(true)
    state.closeSearchDialog()
    // The launched selection runs only after invoke has returned, so the sheet flag and the closed
    // dialog are already in place when it starts.
    scope.launch(block = MapSelectLoadJob(poi, state, loader, controller))
  }
}

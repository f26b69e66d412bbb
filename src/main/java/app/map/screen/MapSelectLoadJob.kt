/*
 * Coroutine body that selects the given POI, wrapped as a MapItem.PoiItem, through selectItem with
 * the last flag true. MapPageSelectHandler launches it after marking the sheet expanded and
 * closing search.
 */
package app.map.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import app.directions.MapViewModel
import app.map.MapController
import app.arcore.MapItem
import entity.PoiEntity as Poi
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class MapSelectLoadJob(
  private val poi: Poi,
  private val state: MapViewModel,
  private val loader: MapController,
  private val controller: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(launchScope: CoroutineScope) {
    selectItem(state, loader, controller, MapItem.PoiItem(poi), true)
  }
}

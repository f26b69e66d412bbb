package app.details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.arcore.MapItem
import app.util.RouteResult
import app.util.launchUnlessLoading
import com.dralador.tulatour.service.database.Db
import entity.PoiEntity
import kotlinx.coroutines.CoroutineScope

/**
 * One page of details: a POI or a route by its type ("poi" or "route") and id, and for a route its POIs.
 */
class PageViewModel(private val scope: CoroutineScope, private val database: Db) : ViewModel() {
    val pageState = mutableStateOf<RouteResult<Pair<MapItem, List<PoiEntity>>>>(RouteResult.Idle())

    fun load(type: String, id: Int) {
        scope.launchUnlessLoading({ getPage(type, id) }, pageState.value) { pageState.value = it }
    }

    private suspend fun getPage(type: String, id: Int): Pair<MapItem, List<PoiEntity>> = if (type == "route") {
        val route = checkNotNull(database.routeDao().getById(id)) { "No route $id" }
        MapItem.RouteItem(route) to database.poiDao().findByRouteId(route.externalId ?: "")
    } else {
        MapItem.PoiItem(checkNotNull(database.poiDao().getById(id)) { "No POI $id" }) to emptyList()
    }
}

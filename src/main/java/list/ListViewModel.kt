/*
 * Keeps Compose state for a searchable list of routes and points of interest. On creation it loads
 * every item with an empty query. Otherwise the query is wrapped in % on both sides for name
 * lookups. Routes come before POIs, and the merged list is sorted by name; the sort is stable, so
 * equal names keep routes first.
 */
package list

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.arcore.MapItem
import app.util.RouteResult
import app.util.launchUnlessLoading
import com.dralador.tulatour.service.database.Db
import kotlinx.coroutines.CoroutineScope

class ListViewModel(private val scope: CoroutineScope, private val database: Db) : ViewModel() {
    val itemsState = mutableStateOf<RouteResult<List<MapItem>>>(RouteResult.Loading())
    val queryState = mutableStateOf("")

    init {
        scope.launchUnlessLoading({ getItems("") }, itemsState.value) { itemsState.value = it }
    }

    private suspend fun getItems(query: String): List<MapItem> {
        val withPois = query.isBlank()
        val pois = if (withPois) database.poiDao().getAll() else database.poiDao().findByName("%$query%")
        val routes = if (withPois) database.routeDao().getAll() else database.routeDao().findByName("%$query%")
        return (routes.map { MapItem.RouteItem(it) } + pois.map { MapItem.PoiItem(it) }).sortedWith(NameComparator())
    }
}

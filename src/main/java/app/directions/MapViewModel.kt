/*
 * Holds the map screen's state in Compose state, so each reassignment of state replaces the whole
 * snapshot. Creation starts one load in the given scope, and setSearch starts a POI name search.
 * Each FlowLauncher.launch call gets a block, the matching RouteResult from state and a setter
 * that stores the result back with copy.
 */
package app.directions

import androidx.lifecycle.ViewModel
import app.arcore.MapItem.PoiItem
import app.arcore.MapItem.RouteItem
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.util.FlowLauncher
import com.dralador.tulatour.service.database.Db
import df.f_2
import kotlinx.coroutines.CoroutineScope

class MapViewModel(
    private val scope: CoroutineScope,
    private val db: Db
) : ViewModel() {
    var state by mutableStateOf(MapViewState())

    init {
        FlowLauncher.launch(scope,
            {
                val pois = db.poiDao().getAll()
                // Routes come first, then POIs, but the comparator re-sorts the combined list, so
                // a main POI still leads.
                val items = (db.routeDao().getAll().map { RouteItem(it) } +
                        pois.map { PoiItem(it) })
                    .sortedWith(ItemNameComparator())

                // If no POI is flagged main, primaryPoiCoords becomes null.
                state = state
                        .copy(items = items, primaryPoiCoords = pois.firstOrNull { it.main }
                            ?.let { f_2(it.latitude, it.longitude) })
                // The returned list is the result that the setter writes into state.pois.
                pois
            }, state.pois, { state = state.copy(pois = it) }
        )
    }

    fun closeSearchDialog() {
        state = state.copy(searchDialogOpened = false)
    }

    fun setSearch(value: String) {
        state = state.copy(search = value)
        // A search still running is for older text, so it is cancelled and its results never shown.
        state.searchResults.job?.cancel()
        FlowLauncher.launch(scope, {
            // For example, "park" becomes "%park%", so the wildcards on both sides let the name
            // match anywhere.
            val query = "%$value%"
            db.poiDao().findByName(query)
        }, state.searchResults, { state = state.copy(searchResults = it) })
    }
}

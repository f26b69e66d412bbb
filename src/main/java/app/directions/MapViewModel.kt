package app.directions

import androidx.lifecycle.ViewModel
import app.arcore.MapItem.PoiItem
import app.arcore.MapItem.RouteItem
import app.util.FlowLauncher
import com.dralador.tulatour.service.database.Db
import df.f_2
import id.i0_2
import kotlinx.coroutines.CoroutineScope

internal class MapViewModel(
    private val scope: CoroutineScope,
    private val db: Db
) : ViewModel() {
    private val state = i0_2.u(MapViewState())

    init {
        FlowLauncher.launch(scope,
            {
                // The POI list is loaded once and used for the items, the primary coordinates and
                // the block's result.
                val pois = db.poiDao().getAll()
                // Routes and POIs go into one list, ordered by ItemNameComparator so a primary POI
                // comes first.
                val items = (db.routeDao().getAll().map { RouteItem(it) } +
                        pois.map { PoiItem(it) })
                    .sortedWith(ItemNameComparator())

                setState(
                    getState()
                        .copy(items = items, primaryPoiCoords = pois.firstOrNull { it.primary }
                            ?.let { f_2(it.latitude, it.longitude) })
                )
                pois
            }, getState().pois, { setState(getState().copy(pois = it)) }
        )
    }

    fun getState(): MapViewState = state.value

    fun closeSearchDialog() = setState(getState().copy(searchDialogOpened = false))

    fun setSearch(value: String) {
        // The search text is stored at once, before any results arrive.
        setState(getState().copy(search = value))
        FlowLauncher.launch(scope, {
            val query = "%$value%"
            db.poiDao().search(query)
        }, getState().searchResults, { setState(getState().copy(searchResults = it)) })
    }

    private fun setState(newState: MapViewState) {
        state.value = newState
    }
}

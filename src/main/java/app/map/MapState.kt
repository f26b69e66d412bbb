package app.map

import app.arcore.MapItem

/** What the map tab is asked to show: nothing in particular, an item selected, or an item focused on the map. */
sealed interface MapState {
    object Idle : MapState
    data class Selected(val item: MapItem) : MapState
    data class Focused(val item: MapItem) : MapState
}

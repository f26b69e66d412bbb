/*
 * Describes one immutable snapshot of the map screen, which MapViewModel replaces through copy
 * rather than changing in place. It keeps the data class's copy and component functions but writes
 * equals and hashCode by hand. The generated versions would compare the direction array by
 * reference, so two snapshots holding the same route points would count as different.
 */
package app.directions

import app.arcore.MapItem
import entity.PoiEntity
import app.util.RouteResult
import df.f_2

data class MapViewState(
    val pois: RouteResult<List<PoiEntity>> = RouteResult.Loading(),
    val items: List<MapItem> = emptyList(),
    val selectedItem: MapItem? = null,
    val itemsStack: List<MapItem> = emptyList(),
    val search: String = "",
    val searchDialogOpened: Boolean = false,
    val searchResults: RouteResult<List<PoiEntity>> = RouteResult.Loading(),
    val directionsOpenedOn: MapItem? = null,
    val direction: Array<DoubleArray>? = null,
    val primaryPoiCoords: f_2? = null
) {
    // direction is compared by content; primaryPoiCoords takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is check means only two MapViewState
        // objects can ever be equal.
        if (javaClass != other?.javaClass) return false

        other as MapViewState

        if (pois != other.pois) return false
        if (items != other.items) return false
        if (selectedItem != other.selectedItem) return false
        if (itemsStack != other.itemsStack) return false
        if (search != other.search) return false
        if (searchDialogOpened != other.searchDialogOpened) return false
        if (searchResults != other.searchResults) return false
        if (directionsOpenedOn != other.directionsOpenedOn) return false
        // Two null directions are equal, one null and one non-null are not, and two arrays are
        // compared element by element down through the inner DoubleArrays.
        if (direction != null) {
            if (other.direction == null) return false
            if (!direction.contentDeepEquals(other.direction)) return false
        } else if (other.direction != null) return false

        return true
    }

    /**
     * Uses the same fields as equals and leaves out primaryPoiCoords, so states equal by equals
     * always share a hash code.
     */
    override fun hashCode(): Int {
        var result = pois.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (selectedItem?.hashCode() ?: 0)
        result = 31 * result + itemsStack.hashCode()
        result = 31 * result + search.hashCode()
        result = 31 * result + searchDialogOpened.hashCode()
        result = 31 * result + searchResults.hashCode()
        result = 31 * result + (directionsOpenedOn?.hashCode() ?: 0)
        // For example, two separate arrays that both hold [[1.0, 2.0]] give the same value,
        // because the hash is built from their contents.
        result = 31 * result + (direction?.contentDeepHashCode() ?: 0)
        return result
    }
}

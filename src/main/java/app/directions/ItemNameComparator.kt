/*
 * Sorts map items by name, except that a POI flagged main is keyed as "0", which places it ahead
 * of names starting with a letter.
 */
package app.directions

import app.arcore.MapItem
import app.arcore.MapItem.PoiItem

class ItemNameComparator : Comparator<MapItem> {
    override fun compare(first: MapItem, second: MapItem): Int = (if (first is PoiItem && first.poi.main) "0" else first.name)
        .compareTo(if (second is PoiItem && second.poi.main) "0" else second.name)
}

/*
 * Adds SpacerComposables.spacerItem through scope.a. Then it passes scope.b a count of pois.size,
 * a PoiItemKeyLookup and PoiListItem content that receives the click callback.
 */
package app.map

import w.a
import w.b

import entity.PoiEntity

import da.g1_2

class PoiLazyListContent(
    private val pois: List<PoiEntity>,
    private val onPoiClick: (PoiEntity) -> Unit
) : (w.i0_2) -> Unit {
    override fun invoke(scope: w.i0_2) {
        scope.a(null, null, SpacerComposables.spacerItem)
        val items = pois
        val onItemClick = onPoiClick
        scope.b(items.size, null, PoiItemKeyLookup(items), g1_2.c(-632812321, PoiListItem(items, onItemClick), true))
    }
}

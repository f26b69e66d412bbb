/*
 * Click callback passing a map item's poi to ArHandler.open3d, and the cast throws unless the item
 * is a PoiItem.
 */
package app.map.screen

import app.ar.model.ArHandler
import app.arcore.MapItem

class ShowPoiDetailsAction(
    private val routeController: ArHandler,
    private val poi: MapItem,
) : () -> Unit {
    override fun invoke() { routeController.open3d((poi as MapItem.PoiItem).poi) }
}

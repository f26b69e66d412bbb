/*
 * Callback passing a map item's poi to ArHandler.openModel, and the item must be a PoiItem, else
 * the cast throws.
 */
package app.map.screen

import app.ar.model.ArHandler
import app.arcore.MapItem

class RouteToPoiAction(
    private val routeController: ArHandler,
    private val poi: MapItem,
) : () -> Unit {
    override fun invoke() {
        routeController.openModel((poi as MapItem.PoiItem).poi)
    }
}

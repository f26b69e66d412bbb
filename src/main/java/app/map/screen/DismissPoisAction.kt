/*
 * Callback that hands its captured list to MapController.showPois with the flag set to false.
 */
package app.map.screen

import app.map.MapController
import entity.PoiEntity

class DismissPoisAction(
    private val controller: MapController,
    private val pois: List<PoiEntity>,
) : () -> Unit {
    override fun invoke() { controller.showPois(pois, false) }
}

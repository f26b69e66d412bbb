/*
 * When invoked, asks the MapController to animate to the POI's longitude and then its latitude.
 */
package app.map

import entity.PoiEntity

class PoiClickAction(
    private val navigator: MapController,
    private val poi: PoiEntity
) : () -> Unit {
    override fun invoke() {
        navigator.animateTo(poi.longitude, poi.latitude)
    }
}

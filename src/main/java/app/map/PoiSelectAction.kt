/*
 * Binds one POI to a selection callback, giving a no-argument click action.
 */
package app.map

import entity.PoiEntity

class PoiSelectAction(
    private val onPoiSelected: (PoiEntity) -> Unit,
    private val poi: PoiEntity
) : () -> Unit {
    override fun invoke() {
        onPoiSelected(poi)
    }
}

/*
 * Callback that passes the item's POI to openModel; the item must be a MapItem.PoiItem, or the
 * cast throws ClassCastException.
 */
package app.map.screen

import app.ar.model.ArHandler
import app.arcore.MapItem

class MapItemActionHandler(
  private val actions: ArHandler,
  private val item: MapItem
) : Function0<Unit> {

  override fun invoke() {
    actions.openModel((item as MapItem.PoiItem).poi)
  }
}

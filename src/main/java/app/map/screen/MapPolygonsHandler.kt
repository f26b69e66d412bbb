/*
 * Callback that stores new polygons as the state's direction, copying the state so every other
 * field is kept.
 */
package app.map.screen

import app.directions.MapViewModel

internal class MapPolygonsHandler(
  private val state: MapViewModel
) : Function1<Array<DoubleArray>, Unit> {
  override fun invoke(polygons: Array<DoubleArray>) {
    state.state = state.state.copy(direction = polygons)
  }
}

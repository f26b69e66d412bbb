package util

import ef.e_2
import org.osmdroid.util.TileSystem

object MapUnits {
    /**
     * A length of [dp] on screen as metres of the Web Mercator plane (equator metres, the scale the
     * cluster distances are measured in) at the map's current zoom.
     */
    fun toMeters(dp: Float, mapView: e_2): Double =
        dp * mapView.context.resources.displayMetrics.density *
            2 * Math.PI * 6378137.0 / TileSystem.MapSize(mapView.zoomLevelDouble)
}

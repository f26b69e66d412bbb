/*
 * Turns PoiEntity points into camera moves. showPois does nothing for an empty list, centres on a
 * single point through animateTo at zoom 20, and fits several points through zoomToBounds.
 * getMyLocation is a suspend function that polls myLocationOverlay until a fix is available.
 * myLocationEnabled is observable Compose state kept next to the map references.
 */
package app.map

import androidx.compose.runtime.mutableStateOf

import kotlinx.coroutines.delay

import kotlin.math.abs

import entity.PoiEntity as Poi
import df.a
import df.b
import df.c
import df.d
import ef.h
import org.osmdroid.util.BoundingBox

class MapController {

    /**
     * All three references stay null until PoiMap sets them, and every use goes through a safe
     * call, so calls made before that are silent no-ops.
     */
    var mapController: org.osmdroid.api.IMapController? = null
    var myLocationOverlay: jf.d_2? = null
    var mapView: ef.e_2? = null

    val myLocationEnabled = mutableStateOf(false)

    fun animateTo(longitude: Double, latitude: Double) {
        mapController?.setZoom(20.0)
        mapController?.animateTo(df.f_2(latitude, longitude), null, null)
    }

    fun showPois(pois: List<Poi>, animated: Boolean) = when {
        pois.isEmpty() -> {}
        pois.size == 1 -> animateTo(pois[0].longitude, pois[0].latitude)
        else -> zoomToBounds(
            BoundingBox.fromGeoPoints(pois.map { df.f_2(it.latitude, it.longitude) }), animated
        )
    }

    fun showPoint(point: Poi) = animateTo(point.longitude, point.latitude)

    // Polls the last known fix up to 6 times, 500 ms apart
    suspend fun getMyLocation(): df.f_2? {
        // Returns the first non-null fix. If none appears, it returns null after six delays, about
        // 3 seconds in total.
        repeat(6) {
            val geo = myLocationOverlay?.p?.run {
                df.f_2(latitude, longitude, altitude)
            }
            if (geo != null) return geo
            delay(500)
        }
        return null
    }

    fun zoomToBounds(bounds: df.a_2, animated: Boolean) {
        if (animated) {
            val horizontalDelta = abs(bounds.a - bounds.b)
            // When c is not greater than d, the difference wraps by adding 360. For example, c =
            // 10 and d = 350 gives 20, and equal values give 360.
            val verticalDelta = when {
                bounds.c > bounds.d -> bounds.c - bounds.d
                else -> bounds.c - bounds.d + 360
            }
            // Zoom is inversely proportional to the larger delta. A delta of 0.5 gives 17, while
            // 0.1 gives 85 and is capped at 20 on the next line. A zero delta gives Infinity,
            // which is also capped.
            val zoom = 8.5 / Math.max(horizontalDelta, verticalDelta)
            mapController?.setZoom(Math.min(zoom, 20.0))
            val centerLat = (bounds.a + bounds.b) / 2
            val centerLon = bounds.b()
            mapController?.setCenter(df.f_2(centerLat, centerLon))
        } else {
            mapView?.h(bounds.d(1.3f))
        }
    }
}

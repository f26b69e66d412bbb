package app.map

import androidx.compose.runtime.mutableStateOf

import kotlinx.coroutines.delay

import kotlin.math.abs

import entity.PoiEntity as Poi

class MapController {

    /**
     * All three references stay null until set, and every use goes through a safe call, so calls
     * made before that are silent no-ops.
     */
    var map: we.b_2? = null
    var locationProvider: jf.d_2? = null
    var camera: ef.e_2? = null

    val locationEnabled = mutableStateOf(false)

    fun animateTo(longitude: Double, latitude: Double) {
        (map as ef.d_2?)?.e(20.0)
        (map as ef.d_2?)?.b(df.f_2(latitude, longitude), null)
    }

    /**
     * An empty list leaves the camera unchanged. A single POI always goes through animateTo, which
     * ignores "animated".
     */
    fun showPois(pois: List<Poi>, animated: Boolean) = when {
        pois.isEmpty() -> {}
        pois.size == 1 -> animateTo(pois[0].longitude, pois[0].latitude)
        else -> zoomToBounds(
            df.a_2.a(pois.map { df.f_2(it.latitude, it.longitude) }), animated
        )
    }

    // Polls the last known fix up to 6 times, 500 ms apart
    suspend fun getMyLocation(): df.f_2? {
        // With no fix this waits about 3 s (6 × 500 ms, including a delay after the last try) and
        // then returns null.
        repeat(6) {
            val geo = locationProvider?.p?.run {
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
            val verticalDelta = when {
                bounds.c > bounds.d -> bounds.c - bounds.d
                else -> bounds.c - bounds.d + 360
            }
            // Zoom is inversely proportional to the larger delta. A delta of 1 gives 8.5, and 0.5
            // gives 17. The result is capped at 20.
            val zoom = 8.5 / Math.max(horizontalDelta, verticalDelta)
            (map as ef.d_2?)?.a.f(Math.min(zoom, 20.0))
            val centerLat = (bounds.a + bounds.b) / 2
            val centerLon = bounds.b()
            (map as ef.d_2?)?.d(df.f_2(centerLat, centerLon))
        } else {
            camera?.h(bounds.d(1.3f))
        }
    }
}

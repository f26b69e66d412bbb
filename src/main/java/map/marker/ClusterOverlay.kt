/*
 * Groups markers into clusters, draws each cluster's leader, and routes touches to those leaders.
 * Drawing rebuilds the clusters greedily: the first remaining marker seeds a cluster and absorbs
 * every later non-EntityMarker within the cluster width and height, then the rest repeat, so list
 * order decides the grouping. Touch handlers walk the clusters in reverse, so the one drawn last
 * gets first pick. A tap on a cluster of several markers moves the map to its bounds.
 */
package map.marker

import android.graphics.Canvas
import android.view.MotionEvent
import util.MapUnits
import df.a
import df.b
import df.c
import df.d
import ef.h
import ef.projection_2
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sin

class ClusterOverlay : ff.f_2() {

    /**
     * Adding here directly does not force a rebuild; addMarkers does.
     */
    var markers: ArrayList<ff.e_2> = ArrayList()

    var clusters: List<MarkerCluster> = emptyList()
    var lastZoom : Double = -1.0

    /**
     * Above this zoom, every marker stands alone.
     */
    var maxClusterZoom = 17
    var clusterWidthDp = 100f
    var clusterHeightDp = 100f

    override fun b(canvas: Canvas, mapView: ef.e_2) {
        val zoomLevel = mapView.zoomLevelDouble
        // Clusters are rebuilt only when the zoom changed and the map is not animating. addMarkers
        // resets lastZoom to force a rebuild.
        if(zoomLevel != lastZoom && !mapView.isAnimating) {
            clusters = buildList {
                // The loop works on a copy, so absorbing markers never removes them from the
                // overlay's own list.
                val markers = ArrayList(markers)
                while (markers.isNotEmpty()) {
                    val marker = markers.removeAt(0);

                    val clusterWidth = MapUnits.toMeters(clusterWidthDp, mapView)
                    val clusterHeight = MapUnits.toMeters(clusterHeightDp, mapView)
                    val pos = marker.e
                    val cluster =
                        MarkerCluster.ClusterBuilder(pos, marker)
                    // An EntityMarker never seeds a group, and below it is never absorbed into
                    // one.
                    if (mapView.zoomLevelDouble > maxClusterZoom || marker is EntityMarker) {
                        cluster.build(mapView)?.let { add(it) }
                        continue
                    }

                    val iterator = markers.iterator()
                    while (iterator.hasNext()) {
                        val other = iterator.next()
                        if (other is EntityMarker) continue
                        val otherPos = other.e
                        // The degree gap of a is turned into radians and multiplied by 6378137.0,
                        // the same factor the Mercator term uses.
                        val dist =
                            abs(pos.a - otherPos.a) * (Math.PI / 180) * 6378137.0
                        val lat = pos.b * (Math.PI / 180)
                        val otherLat = otherPos.b * (Math.PI / 180)
                        // The latitude gap is the gap of the two latitudes' Mercator y, so it is
                        // stretched on the same plane as the screen.
                        val distMerc = abs(ln((sin(lat) + 1) / cos(lat)) - ln((sin(otherLat) + 1) / cos(otherLat))) * 6378137.0
                        // Both gaps must fit, and a marker exactly at the limit still joins.
                        if (dist <= clusterWidth && distMerc <= clusterHeight) {
                            cluster.markers.add(other)
                            iterator.remove()
                        }
                    }

                    cluster.build(mapView)?.let { add(it) }
                }
            }
            lastZoom = zoomLevel
        }

        clusters.forEach {
            it.leader.c(canvas, mapView.projection_2)
        }
    }

    override fun e(event: MotionEvent, mapView: ef.e_2): Boolean {
        // The loop is reversed so the cluster drawn last, on top, is tested first; the first
        // leader whose i accepts the event consumes it.
        clusters.asReversed().forEach {
            if (it.leader.i(event)) {
                return true
            }
        }
        return false
    }

    override fun f(event: MotionEvent, mapView: ef.e_2): Boolean {
        // The tap is consumed even for a single-marker cluster, which only skips the map move.
        val it= clusters.asReversed().firstOrNull { it.leader.f(event, mapView) } ?: return false
        if (it.markers.size > 1) {
            it.bounds?.let { box ->
                if(box.a == box.b && box.c == box.d) {
                    mapView.setExpectedCenter(df.f_2((box.a + box.b)/2.0, box.b()))
                } else {
                    mapView.h(
                        box.d(
                            1.15f
                        )
                    )
                }
            }
        }
        return true
    }

    override fun g(event: MotionEvent, mapView: ef.e_2): Boolean {
        clusters.asReversed().forEach {
            if (it.leader.g(event, mapView)) {
                return true
            }
        }
        return false
    }

    fun addMarkers(list: List<ff.e_2>) {
        list.forEach {
            markers.add(it)
            // This is set inside the loop, so an empty list leaves lastZoom as it is and forces no
            // rebuild.
            lastZoom = -1.0
        }
    }
}

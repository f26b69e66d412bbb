/*
 * Holds a group of markers, the leader drawn for it, and a box around their coordinates;
 * ClusterBuilder collects the members and picks the leader.
 */
package map.marker

import df.a
import df.b
import df.c
import df.d
import df.g
import kotlin.math.max
import kotlin.math.min

class MarkerCluster(val markers: MutableList<ff.e_2>, val leader: ff.e_2) {

    /**
     * This is null for an empty list. Otherwise it starts from the first marker's b and a, and for
     * each later marker passes running maxima as the first two arguments and minima as the last
     * two to g.
     */
    val bounds = if (markers.size == 0) null else df.a_2(
        markers[0].e.b,
        markers[0].e.a,
        markers[0].e.b,
        markers[0].e.a
    )
            .apply { // other markers
                var i = 1
                val len = markers.size

                while (i < len) {
                    val geoPoint = markers[i].e // geolocation of the marker
                    this.g(
                        max(
                            this.a,
                            geoPoint.b
                        ), max(
                            this.c,
                            geoPoint.a
                        ),

                        min(
                            this.b,
                            geoPoint.b
                        ), min(
                            this.d,
                            geoPoint.a
                        )
                    )

                    i++
                }
            }


    class ClusterBuilder(val position: df.f_2) {

        val markers = arrayListOf<ff.e_2>()

        constructor(position: df.f_2, leader: ff.e_2) : this(position) {
            markers.add(leader)
        }

        fun build(mapView: ef.e_2): MarkerCluster? {
            val markers = markers

            // A single member leads itself; two or more get a new ClusterMarker showing the count.
            // The builder's own list is passed on, not copied.
            return if (markers.size == 0) null
            else if (markers.size == 1) MarkerCluster(markers, markers[0])
            else MarkerCluster(markers, ClusterMarker(position, markers.size, mapView))
        }
    }
}

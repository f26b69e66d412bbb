/*
 * Fills the list scope with a header item and a my-location item, then, for each segment of the
 * first feature's properties, a block of steps.size items drawn by RouteLegItemContent, with
 * LegCountKeyFn returning null for each step index. features[0] must exist, because it is read
 * without a check.
 */
package app.map

import ea.a
import w.a
import w.b

import da.g1_2

import directions.DirectionsGeojson

class RouteListContent(val route: DirectionsGeojson) : ra.n_2(1), qa.l_2<w.i0_2, ea.z_2> {

    override fun N(listScope: w.i0_2): ea.z_2 {
        listScope.a(null, null, MapScreenContent.headerItem)
        listScope.a(null, null, MapScreenContent.myLocationItem)
        // One item per step of every segment of the first route
        for (segment in route.features[0].properties.segments) {
            val steps = segment.steps
            listScope.b(steps.size, null, LegCountKeyFn(steps), g1_2.c(-1091073711, RouteLegItemContent(steps, segment), true))
        }
        return ea.z_2.a
    }
}

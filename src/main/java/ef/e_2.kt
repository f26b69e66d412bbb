package ef

import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView
import org.osmdroid.views.Projection

/** osmdroid's [MapView] under its minified name, with the members the app calls by letters. */
typealias e_2 = MapView

val e_2.projection_2: Projection get() = projection

/** zoomToBoundingBox, animated. */
fun e_2.h(box: BoundingBox) = zoomToBoundingBox(box, true)

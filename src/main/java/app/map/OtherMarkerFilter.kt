package app.map

import ff.f_2
import org.osmdroid.views.overlay.Polyline

/**
 * True only for Polyline items, subclasses included; all others are rejected.
 */
object OtherMarkerFilter : (f_2) -> Boolean {
    override fun invoke(item: f_2): Boolean {
        return item is Polyline
    }
}

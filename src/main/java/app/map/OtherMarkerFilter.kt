package app.map

import ff.f_2
import ff.k_2

/**
 * True only for k_2 items, subclasses included; all others are rejected.
 */
object OtherMarkerFilter : (f_2) -> Boolean {
    override fun invoke(item: f_2): Boolean {
        return item is k_2
    }
}

/*
 * Predicate over f_2 items that accepts only d_2 instances, subclasses included.
 */
package app.map

import ff.f_2
import jf.d_2

object MarkerTypeFilter : (f_2) -> Boolean {
    override fun invoke(item: f_2): Boolean {
        return item is d_2
    }
}

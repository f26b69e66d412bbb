/*
 * Orders map items by the natural ordering of their name.
 */
package list

import app.arcore.MapItem

internal class NameComparator<T : MapItem> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return a.name.compareTo(b.name)
    }
}

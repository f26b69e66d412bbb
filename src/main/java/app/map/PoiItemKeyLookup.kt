package app.map

import entity.PoiEntity

class PoiItemKeyLookup(private val items: List<PoiEntity>) : (Int) -> Any? {
    // Reads the item at the index and reports no value for it.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws IndexOutOfBoundsException before null is returned.
        items[index]
        return null
    }
}

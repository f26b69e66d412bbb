package app.map

import directions.DirectionStep

// Content type of a step item; steps carry none
class LegCountKeyFn(val legs: List<DirectionStep>) : ra.n_2(1), qa.l_2<Int, Any?> {

    override fun N(index: Int): Any? {
        // The index is still checked against legs, so an out-of-range index throws before null is
        // returned.
        legs[index]
        return null
    }
}

package app.map

import f0.p1_2

class PairedIntStates {
    val first: p1_2<Int>
    val second: p1_2<Int>

    /** The measured heights of the directions panels: the top one in [first], the bottom one in [second]. */
    var topHeight: Int
        get() = first.value
        set(value) { first.value = value }
    var bottomHeight: Int
        get() = second.value
        set(value) { second.value = value }

    /**
     * These are two separate states that both start at 0; changing one leaves the other alone.
     */
    init {
        val initial = 0
        first = id.i0_2.u(initial)
        second = id.i0_2.u(initial)
    }
}

/*
 * On each call, converts it.a() with d2.i_2.b and stores the result in state.second.
 */
package app.map

import j1.a

class SizeChangeHandler2(private val state: PairedIntStates) : (j1.o_2) -> Unit {
    override fun invoke(it: j1.o_2) {
        val measuredSize = d2.i_2.b(it.a())
        state.second.value = measuredSize
    }
}

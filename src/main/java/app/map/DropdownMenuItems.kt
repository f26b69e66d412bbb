/*
 * Emits one menu entry for each LocationMode in the list. Each entry gets a click action built
 * from the shared selection state and that mode, and its content comes from PoiMenuItemContent.
 * The action comes back from composer.f() and is rebuilt only when H reports a change for the
 * state or the mode, or when the stored value is the f0.h_2.a_2.a sentinel.
 */
package app.map

import f0.*

import da.g1_2

class DropdownMenuItems(
    private val items: List<LocationMode>,
    private val selectedState: f0.k1_2<LocationMode>
) : (v.o_2, f0.h_2, Int) -> Unit {
    override fun invoke(scope: v.o_2, composer: f0.h_2, changed: Int) {
        // Only changed values whose 0x51 bits equal exactly 0x10 can reach v(): 16 or 18 can, but
        // 17 cannot.
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            val modes = items
            val state = selectedState
            val iter = modes.iterator()
            while (iter.hasNext()) {
                val mode = iter.next()
                composer.e(511388516)
                // Non-short-circuit: both values must be recorded by the composer.
                val isChanged = composer.H(state) or composer.H(mode)
                var onClick = composer.f()
                if (isChanged || onClick == f0.h_2.a_2.a) {
                    onClick = ModeSelectAction(state, mode)
                    composer.A(onClick)
                }
                composer.E()
                d0.a_2.b(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    g1_2.b(composer, -1694291860, PoiMenuItemContent(mode)),
                    composer, 196608, 30
                )
            }
        }
    }
}

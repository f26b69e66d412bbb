/*
 * Takes the POI list and first emits an element built from a full-width modifier, with 23 in three
 * padding positions, 0 in the fourth and 50 passed on through i1_2.e. It then hands the list and
 * the click callback to PoiLazyListContent as content of the w.e_2.a call.
 */
package app.map

import f0.*
import q0.a_2
import q0.a
import q0.Q

import entity.PoiEntity

import v.i1_2

class PoiListContent(private val onPoiClick: (PoiEntity) -> Unit) : (List<PoiEntity>, f0.h_2, Int) -> Unit {
    override fun invoke(pois: List<PoiEntity>, composer: f0.h_2, changed: Int) {
        val list = pois
        val modifier = q0.h_2.a_2.a
        val fillWidth = i1_2.c(modifier, 1.0f)
        val padding = 23f
        v.g_2.a(
            ld.h_2.b(
                i1_2.e(r.q_2.o(fillWidth, padding, padding, padding, 0.0f, 8), 50f),
                (composer.k(d0.m0_2.a_5) as d0.l0_2).d(),
                a0.e_2.a(56)
            ),
            composer, 0
        )
        val fillModifier = i1_2.b
        modifier.Q(fillModifier)
        w.e_2.a(fillModifier, null, null, false, null, null, null, false, PoiLazyListContent(list, onPoiClick), composer, 6, 254)
    }
}

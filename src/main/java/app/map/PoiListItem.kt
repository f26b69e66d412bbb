/*
 * Draws the POI at the given index as a row whose modifier carries PoiSelectAction for that POI.
 * Inside the row come a box with the map_marker_outline drawable, a gap element and poi.name, and
 * after the row z0_2.a is called with a modifier indented by 72. Change bits for scope and index
 * are worked out first, then for the POI itself. When a bit pattern matches and r() is true, v()
 * is called instead of drawing.
 */
package app.map

import f0.*
import q0.a_2
import q0.a

import entity.PoiEntity

import androidx.compose.ui.platform.n2_2
import com.dralador.tulatour.R
import d0.h2_2
import d0.n4_2
import d0.z0_2
import v.b1_2
import v.i1_2

class PoiListItem(
    private val pois: List<PoiEntity>,
    private val onPoiClick: (PoiEntity) -> Unit
) : (w.f_2, Int, f0.h_2, Int) -> Unit {
    override fun invoke(scope: w.f_2, index: Int, composer: f0.h_2, changed: Int) {
        var dirty = changed
        // Bits 0x0e of changed belong to scope; only when they are all zero does H(scope) choose
        // between 0x4 (true) and 0x2 (false).
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.H(scope)) 0x4 else 0x2)
        }
        // Bits 0x70 belong to index in the same way, with i(index) choosing between 0x20 and 0x10.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(index)) 0x20 else 0x10)
        }
        // scopeDirty keeps only the scope field, so the index bits do not carry into the POI check
        // below.
        var scopeDirty = 0xe and dirty
        // Example: a dirty value of 0x92 (scope 0x2, index 0x10, bit 0x80 from changed) is still
        // 0x92 after masking with 0x2db, so with r() true v() runs and the row is not drawn.
        if ((dirty and 0x2db) == 0x92 && composer.r()) {
            composer.v()
        } else {
            // An index outside pois throws IndexOutOfBoundsException here.
            val item = pois[index]
            var poiDirty = scopeDirty and 0x70
            val poi = item
            // The POI reuses the 0x70 slot: H(poi) adds 0x20 when true and 0x10 when false, on top
            // of the scope bits.
            if (poiDirty == 0) {
                poiDirty = scopeDirty or (if (composer.H(poi)) 0x20 else 0x10)
            }
            val poiChanged = poiDirty
            if ((poiChanged and 0x2d1) == 0x90 && composer.r()) {
                composer.v()
            } else {
                val alignment = q0.a_2.a_3.g
                val modifier = q0.h_2.a_2.a
                // The row modifier is built in this order: sized with 48 through i1_2.e, passed
                // through i1_2.d, then paired with PoiSelectAction for onPoiClick and this POI.
                val clickableModifier = s.t_2.d(
                    i1_2.d(i1_2.e(modifier, 48f)),
                    PoiSelectAction(onPoiClick, poi)
                )
                val rowModifier = r.q_2.m(clickableModifier, 24f, 0.0f, 2)
                composer.e(693286680)
                val rowPolicy = b1_2.a(v.c_2.a, alignment, composer)
                composer.e(-1323940314)
                val densityLocal = androidx.compose.ui.platform.y0_2.e_4
                val density = composer.k(densityLocal) as d2.b_2
                val layoutDirectionLocal = androidx.compose.ui.platform.y0_2.k_3
                val layoutDirection = composer.k(layoutDirectionLocal) as d2.j_2
                val viewConfigurationLocal = androidx.compose.ui.platform.y0_2.o_3
                val viewConfiguration = composer.k(viewConfigurationLocal) as n2_2
                val nodeFactory = l1.f_2.a_2.b_4
                val rowContent = a1.c_2.a(rowModifier)
                // If t() is not an f0.d_2, b.f_2.A() runs and a NullPointerException stops
                // drawing; the icon box repeats this same guard.
                if (composer.t() !is f0.d_2) {
                    b.f_2.A()
                    throw NullPointerException()
                }
                composer.q()
                // l() decides whether nodeFactory goes to G or z() is called; in both cases s()
                // and the value applications follow.
                if (composer.l()) {
                    composer.G(nodeFactory)
                } else {
                    composer.z()
                }
                composer.s()
                val setMeasurePolicy = l1.f_2.a_2.e_4
                // Measure policy, density and layout direction are each applied with their own
                // l1.f_2.a_2 entry, while view configuration goes through q.j0_2.b inside the
                // content call.
                b0.y0_2.D(composer, rowPolicy, setMeasurePolicy)
                val setDensity = l1.f_2.a_2.d_4
                b0.y0_2.D(composer, density, setDensity)
                val setLayoutDirection = l1.f_2.a_2.f
                b0.y0_2.D(composer, layoutDirection, setLayoutDirection)
                val setViewConfiguration = l1.f_2.a_2.g
                q.n_2.c(0, rowContent, q.j0_2.b(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585, -678309503)
                val iconModifier = ld.h_2.b(
                    i1_2.g(modifier, 32f),
                    v0.t_2.b(v0.t_2.c, 0.1f),
                    a0.e_2.a(32f)
                )
                val center = q0.a_2.a_3.c
                composer.e(733328855)
                // The box reuses nodeFactory and the row's setter entries but reads density,
                // layout direction and view configuration afresh, using center alignment.
                val boxPolicy = v.g_2.d(center, false, composer)
                composer.e(-1323940314)
                val boxDensity = composer.k(densityLocal) as d2.b_2
                val boxLayoutDirection = composer.k(layoutDirectionLocal) as d2.j_2
                val boxViewConfiguration = composer.k(viewConfigurationLocal) as n2_2
                val boxContent = a1.c_2.a(iconModifier)
                if (composer.t() !is f0.d_2) {
                    b.f_2.A()
                    throw NullPointerException()
                }
                composer.q()
                if (composer.l()) {
                    composer.G(nodeFactory)
                } else {
                    composer.z()
                }
                // For the box, all four values and their setters go into one
                // androidx.fragment.app.r0_2.c call, in the same order as the row's separate
                // calls.
                q.n_2.c(0, boxContent, androidx.fragment.app.r0_2.c(composer, composer, boxPolicy, setMeasurePolicy, composer, boxDensity, setDensity, composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration, setViewConfiguration, composer), composer, 2058660585, -2137368960)
                // map_marker_outline is drawn with 24 passed through i1_2.g inside the box sized
                // 32, and with null as the second argument.
                h2_2.a(
                    aa.a_2.l(R.drawable.map_marker_outline, composer),
                    null,
                    i1_2.g(modifier, 24f),
                    0L,
                    composer,
                    440,
                    8
                )
                // This E, E, F, E, E run follows the icon and is repeated after the name text,
                // with the gap element and the name between the two runs.
                composer.E()
                composer.E()
                composer.F()
                composer.E()
                composer.E()
                // The element from i1_2.i(16f) sits between the icon box and the name.
                p1.l_2.a(i1_2.i(16f), composer, 6)
                n4_2.b(
                    poi.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, null, null,
                    composer, 0, 3072, 57342
                )
                composer.E()
                composer.E()
                composer.F()
                composer.E()
                composer.E()
                // The indent of 72 equals the row padding of 24, plus the box size of 32, plus the
                // gap of 16 used above.
                z0_2.a(
                    r.q_2.o(i1_2.e(modifier, 1f), 72f, 0.0f, 0.0f, 0.0f, 14),
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    6,
                    14
                )
            }
        }
    }
}

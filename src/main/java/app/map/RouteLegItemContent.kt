/*
 * Renders one item of a route leg list: the step's name, then a row with the step's distance when
 * it is positive, followed by a z0_2.a element given a v.s0_2 value. index selects the step from
 * steps and is compared with the last index of segment.steps to choose the name's font weight. The
 * change flags are built twice, first for the item scope and index and then again with the step
 * added, and the first check can skip the body when r() holds.
 */
package app.map

import androidx.compose.ui.text.font.FontWeight
import f0.*
import ea.a
import q0.a_2
import q0.a
import q0.Q
import d0.c
import d0.g
import d0.l

import androidx.compose.ui.platform.n2_2

import b0.y1_2

import d0.n4_2
import d0.r4_2
import d0.s4_2
import d0.z0_2

import directions.DirectionSegment
import directions.DirectionStep

import v.b1_2
import v.i1_2

class RouteLegItemContent(val steps: List<DirectionStep>, val segment: DirectionSegment) : ra.n_2(4), qa.r_2<w.f_2, Int, f0.h_2, Int, ea.z_2> {

    override fun X(itemScope: w.f_2, index: Int, composer: f0.h_2, changed: Int): ea.z_2 {
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (!composer.H(itemScope)) 2 else 4) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        // With changed = 0 and both checks false, dirty = 2 + 16 = 18, and 18 and 0x2db = 18, not
        // 146, so the body runs. The check skips only when changed already carries those bits,
        // such as changed = 146, and r() holds.
        if ((dirty and 0x2db) == 146 && composer.r()) {
            composer.v()
        } else {
            // RouteListContent passes segment.steps as steps, so index is valid for both lists,
            // and an index past the end throws here.
            val step = steps[index]
            val itemDirty = (dirty and 0x70) or (dirty and 0xe)
            val stepDirty: Int
            if ((itemDirty and 0x70) == 0) {
                stepDirty = itemDirty or (if (!composer.i(index)) 16 else 32)
            } else {
                stepDirty = itemDirty
            }
            if (((if ((itemDirty and 0x380) == 0) stepDirty or (if (composer.H(step)) 256 else 128) else stepDirty) and 0x16d1) == 1168 && composer.r()) {
                composer.v()
            } else {
                val name = step.name
                val modifier = q0.h_2.a_2.a
                val padding = 16f
                // The last step of the segment uses a different font weight
                n4_2.b(name, r.q_2.o(modifier, padding, padding, 0f, padding, 4), 0L, 0L, null,
                    if (index == segment.steps.size - 1) FontWeight.Normal else FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, null,
                    null, composer, 0, 0, 65500)
                val alignment = q0.a_2.a_3.g
                val rowModifier = r.q_2.o(modifier, padding, 0f, 0f, 0f, 14)
                composer.e(693286680)
                val measurePolicy = b1_2.a(v.c_2.a, alignment, composer)
                composer.e(-1323940314)
                val density = composer.k(androidx.compose.ui.platform.y0_2.e_4) as d2.b_2
                val layoutDirection = composer.k(androidx.compose.ui.platform.y0_2.k_3) as d2.j_2
                val viewConfiguration = composer.k(androidx.compose.ui.platform.y0_2.o_3) as n2_2
                val factory = l1.f_2.a_2.b_4
                val skippableUpdate = a1.c_2.a(rowModifier)
                if (composer.t() !is f0.d_2) {
                    b.f_2.A()
                }
                composer.q()
                if (composer.l()) {
                    composer.G(factory)
                } else {
                    composer.z()
                }
                composer.s()
                b0.y0_2.D(composer, measurePolicy, l1.f_2.a_2.e_4)
                b0.y0_2.D(composer, density, l1.f_2.a_2.d_4)
                b0.y0_2.D(composer, layoutDirection, l1.f_2.a_2.f)
                val updatedViewConfiguration = q.j0_2.b(composer, viewConfiguration, l1.f_2.a_2.g, composer)
                q.n_2.c(0, skippableUpdate, updatedViewConfiguration, composer, 2058660585, -678309503)
                composer.e(-1943367736)
                val distance = step.distance
                // Zero or negative distances produce neither the text nor the 4f element after it,
                // while e(-1943367736) and the E() after the block run either way.
                if (distance > 0.0) {
                    // Kilometres with one decimal from 1000 m on, whole metres below
                    val builder: StringBuilder
                    val unit: String
                    if (distance >= 1000.0) {
                        builder = StringBuilder()
                        // Example: 1530.0 m / 100 = 15.3 goes through y1_2.j, and the whole-number
                        // result divided by 10.0f is printed, so 15 gives 1.5 км. The metre branch
                        // passes the raw distance, such as 420.0, to y1_2.j.
                        builder.append(y1_2.j(step.distance / 100) / 10.0f)
                        unit = " км"
                    } else {
                        builder = StringBuilder()
                        builder.append(y1_2.j(step.distance))
                        unit = " м"
                    }
                    val distanceText = builder.append(unit).toString()
                    val style = (composer.k(s4_2.a_5) as r4_2).l
                    // The text uses typography field l and the same 0.7f colour treatment as the
                    // header's distance text.
                    val color = v0.t_2.b((composer.k(d0.m0_2.a_5) as d0.l0_2).d(), 0.7f)
                    n4_2.b(distanceText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0,
                        32762)
                    p1.l_2.a(i1_2.i(4f), composer, 6)
                }
                composer.E()
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
                }
                val weight = v.s0_2(true)
                modifier.Q(weight)
                z0_2.a(weight, 0L, 0f, 0f, composer, 0, 14)
                // These closing calls mirror in reverse e(693286680), e(-1323940314), q() and the
                // two keys given to q.n_2.c for the row.
                composer.E()
                composer.E()
                composer.F()
                composer.E()
                composer.E()
            }
        }
        return ea.z_2.a
    }
}

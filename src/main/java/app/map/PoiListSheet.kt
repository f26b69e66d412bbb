/*
 * Shows or hides, driven by visible, a column whose background chain uses a value read from the
 * composer. The column passes pois to AsyncStateContent with PoiListContent(onPoiSelected) as its
 * content, so any selection reaches onPoiSelected. The enter and exit values from q.q_2 are handed
 * to q.h_2.b together with visible. Change flags for the three inputs decide whether the whole
 * call is skipped, and the restart block calls it again with the same arguments.
 */
package app.map

import f0.*
import ea.a
import q0.a_2
import q0.a

import androidx.compose.ui.platform.n2_2

import entity.PoiEntity as Poi

import da.g1_2

import v.i1_2
import app.ui.status.AsyncStateContent
import app.util.RouteResult

fun showPoiSheet(visible: Boolean, pois: RouteResult<List<Poi>>, onPoiSelected: qa.l_2<Poi, ea.z_2>, composer: f0.h_2, changed: Int) {
    val currentComposer = composer.o(46715125)
    var dirty: Int
    // Each input gets its own slot in dirty, chosen by the composer check on that value: visible
    // under 0xe (4 or 2), pois under 0x70 (32 or 16), and onPoiSelected under 0x380 (256 or 128).
    if ((changed and 0xe) == 0) {
        dirty = (if (currentComposer.c(visible)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (currentComposer.H(pois)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (currentComposer.H(onPoiSelected)) 256 else 128)
    }
    // With changed = 0 and all three checks false, dirty = 2 + 16 + 128 = 146, and 146 and 0x2db =
    // 146, so the body is skipped when r() also holds. If any check is true, for example visible
    // giving 4, the masked value becomes 144 and the body runs.
    if ((dirty and 0x2db) == 146 && currentComposer.r()) {
        currentComposer.v()
    } else {
        val enter = q.q_2.b(null, 0.7f, 1)
        val exit = q.q_2.c(null, 3)
        // dirty is copied into outerDirty so the content lambda can forward the pois slot,
        // outerDirty and 0x70, into AsyncStateContent's flags.
        val outerDirty = dirty
        // Sheet body shown while visible: a column holding the POI list
        val content = object : ra.n_2(3), qa.q_2<q.i_2, f0.h_2, Int, ea.z_2> {
            override fun L(animatedScope: q.i_2, contentComposer: f0.h_2, contentChanged: Int): ea.z_2 {
                val background = ld.h_2.c(i1_2.b(q0.h_2.a_2.a), (contentComposer.k(d0.m0_2.a_5) as d0.l0_2).g())
                contentComposer.e(-483455358)
                val measurePolicy = v.m_2.a(v.c_2.c, q0.a_2.a_3.i, contentComposer)
                contentComposer.e(-1323940314)
                val density = contentComposer.k(androidx.compose.ui.platform.y0_2.e_4) as d2.b_2
                val layoutDirection = contentComposer.k(androidx.compose.ui.platform.y0_2.k_3) as d2.j_2
                val viewConfiguration = contentComposer.k(androidx.compose.ui.platform.y0_2.o_3) as n2_2
                val factory = l1.f_2.a_2.b_4
                val skippableUpdate = a1.c_2.a(background)
                // When composer.t() is not an f0.d_2, b.f_2.A() is called before the node is set
                // up.
                if (contentComposer.t() !is f0.d_2) {
                    b.f_2.A()
                }
                contentComposer.q()
                // factory is passed to G only when l() is true; otherwise z() is called, and the
                // property setters below run in both cases.
                if (contentComposer.l()) {
                    contentComposer.G(factory)
                } else {
                    contentComposer.z()
                }
                contentComposer.s()
                b0.y0_2.D(contentComposer, measurePolicy, l1.f_2.a_2.e_4)
                b0.y0_2.D(contentComposer, density, l1.f_2.a_2.d_4)
                b0.y0_2.D(contentComposer, layoutDirection, l1.f_2.a_2.f)
                q.n_2.c(0, skippableUpdate, q.j0_2.b(contentComposer, viewConfiguration, l1.f_2.a_2.g, contentComposer), contentComposer, 2058660585, -1163856341)
                AsyncStateContent(v.p_2.a, pois, g1_2.b(contentComposer, -1102222825, PoiListContent(onPoiSelected)), contentComposer, (outerDirty and 0x70) or 0x1c6)
                // The closing sequence E, E, F, E, E mirrors in reverse the two e() keys, q() and
                // the two keys handed to q.n_2.c. It must be kept in step whenever those opening
                // calls change.
                contentComposer.E()
                contentComposer.E()
                contentComposer.F()
                contentComposer.E()
                contentComposer.E()
                return ea.z_2.a
            }
        }
        // visible is the first argument, so toggling it shows or hides the content lambda keyed
        // -268891875, and visible's slot, dirty and 0xe, travels in the flags.
        q.h_2.b(visible, i1_2.b(q0.h_2.a_2.a), enter, exit, null, g1_2.b(currentComposer, -268891875, content), currentComposer, (dirty and 0xe) or 0x30db0, 16)
    }
    val scope = currentComposer.V()
    if (scope != null) {
        // Restart block used on recomposition
        scope.d = object : ra.n_2(2), qa.p_2<f0.h_2, Int, ea.z_2> {
            override fun w0(restartComposer: f0.h_2, restartChanged: Int): ea.z_2 {
                showPoiSheet(visible, pois, onPoiSelected, restartComposer, changed or 1)
                return ea.z_2.a
            }
        }
    }
}

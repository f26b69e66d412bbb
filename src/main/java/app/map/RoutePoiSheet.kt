/*
 * Lays out a sheet for one route as nested blocks. The outer column is sized from a quarter of the
 * screen height and holds the route name, a ModeMenu whose listener gets onDirectionsClick, an
 * optional preview image and one EntityRow per POI, followed by a footer with MarkdownText of the
 * description. A Boolean holder, created with false when c0() yields the empty sentinel, decides
 * whether the image block runs, and the image request's listener sets it to true. At the end the
 * function stores a lambda that calls it again with the same arguments.
 */
package app.map

import f0.*
import q0.a_2
import q0.a
import d0.c
import d0.g
import d0.b

import entity.PoiEntity
import entity.RouteEntity

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.n2_2
import app.tour.ViewModeListener
import app.ui.status.MarkdownText
import app.util.RouteResult
import d0.d3_2
import d0.e3_2
import d0.n4_2
import d0.r4_2
import d0.s4_2
import f0.k1_2
import f0.n1_2
import v.i1_2

fun showPoiSheet(
    route: RouteEntity,
    displayedPois: RouteResult<List<PoiEntity>>,
    onPoiSelected: (PoiEntity) -> Unit,
    onDirectionsClick: () -> Unit,
    composer: f0.h_2, changed: Int
) {
    var dirty = changed
    val restart = composer.o(-52920687)
    // Each parameter has a 3-bit field: route 0x0e, displayedPois 0x70, onPoiSelected 0x380 and
    // onDirectionsClick 0x1c00. An empty field is filled from H(), taking the higher bit when H
    // returns true.
    if ((dirty and 0xe) == 0) {
        dirty = dirty or (if (restart.H(route)) 4 else 2)
    }
    if ((dirty and 0x70) == 0) {
        dirty = dirty or (if (restart.H(displayedPois)) 0x20 else 0x10)
    }
    if ((dirty and 0x380) == 0) {
        dirty = dirty or (if (restart.H(onPoiSelected)) 0x100 else 0x80)
    }
    if ((dirty and 0x1c00) == 0) {
        dirty = dirty or (if (restart.H(onDirectionsClick)) 0x800 else 0x400)
    }
    // Example: all four fields at their lower bit give 0x2 | 0x10 | 0x80 | 0x400 = 0x492, so with
    // r() true v() runs and the whole body is skipped.
    if ((dirty and 0x16db) == 0x492 && restart.r()) {
        restart.v()
    } else {
        // Example: on a screen 800 dp high, sheetHeight is 800 * 0.25 = 200.
        val sheetHeight = (restart.k(androidx.compose.ui.platform.c0_2.a_5) as Configuration).screenHeightDp * 0.25f
        restart.e(-492369756)
        // A new holder is built only when c0() returns the same object as empty; it starts at
        // false and is passed to I0, and any other returned value is used as the holder.
        var remembered = restart.c0()
        val empty = f0.h_2.a_2.a
        if (remembered == empty) {
            remembered = id.i0_2.u(false)
            restart.I0(remembered)
        }
        restart.S(false)
        val selectedHolder = remembered as k1_2<Boolean>
        val columnModifier = r.q_2.m(q0.h_2.a_2.a, 0.0f, 16f, 1).let { i1_2.f(it, sheetHeight, 0.0f, 2) }
        restart.e(-483455358)
        val columnPolicy = v.m_2.a(v.c_2.c, q0.a_2.a_3.i, restart)
        restart.e(-1323940314)
        val density = restart.k(androidx.compose.ui.platform.y0_2.e_4) as d2.b_2
        val layoutDirection = restart.k(androidx.compose.ui.platform.y0_2.k_3) as d2.j_2
        val viewConfiguration = restart.k(androidx.compose.ui.platform.y0_2.o_3) as n2_2
        val nodeFactory = l1.f_2.a_2.b_4
        val columnContent = a1.c_2.a(columnModifier)
        // If a_5 is not an f0.d_2, b.f_2.A() runs and a NullPointerException ends the call; the
        // header and footer repeat this guard.
        if (restart.a_5 !is f0.d_2) {
            b.f_2.A()
            throw NullPointerException()
        }
        restart.q()
        // L picks between G(nodeFactory) and z(), and x is set to false before the values are
        // applied.
        if (restart.L) {
            restart.G(nodeFactory)
        } else {
            restart.z()
        }
        restart.x = false
        // Column policy, density, layout direction and view configuration are applied in this
        // order, each with its l1.f_2.a_2 entry.
        val setMeasurePolicy = l1.f_2.a_2.e_4
        b0.y0_2.D(restart, columnPolicy, setMeasurePolicy)
        val setDensity = l1.f_2.a_2.d_4
        b0.y0_2.D(restart, density, setDensity)
        val setLayoutDirection = l1.f_2.a_2.f
        b0.y0_2.D(restart, layoutDirection, setLayoutDirection)
        val setViewConfiguration = l1.f_2.a_2.g
        com.google.ar.core.a_2.c(0, columnContent, n1_2.a(restart, viewConfiguration, setViewConfiguration, restart), restart, 2058660585, -1163856341)
        // The header repeats the column pattern with 16 in the first padding position, its own
        // policy and freshly read locals.
        val headerModifier = r.q_2.m(q0.h_2.a_2.a, 16f, 0.0f, 2)
        restart.e(-483455358)
        val headerPolicy = v.m_2.a(v.c_2.c, q0.a_2.a_3.i, restart)
        restart.e(-1323940314)
        val headerDensity = restart.k(androidx.compose.ui.platform.y0_2.e_4) as d2.b_2
        val headerLayoutDirection = restart.k(androidx.compose.ui.platform.y0_2.k_3) as d2.j_2
        val headerViewConfiguration = restart.k(androidx.compose.ui.platform.y0_2.o_3) as n2_2
        val headerContent = a1.c_2.a(headerModifier)
        if (restart.a_5 !is f0.d_2) {
            b.f_2.A()
            throw NullPointerException()
        }
        restart.q()
        if (restart.L) {
            restart.G(nodeFactory)
        } else {
            restart.z()
        }
        restart.x = false
        b0.y0_2.D(restart, headerPolicy, setMeasurePolicy)
        b0.y0_2.D(restart, headerDensity, setDensity)
        b0.y0_2.D(restart, headerLayoutDirection, setLayoutDirection)
        b0.y0_2.D(restart, headerViewConfiguration, setViewConfiguration)
        // h() runs after the header's four values are applied and before the header content call.
        restart.h()
        com.google.ar.core.a_2.c(0, headerContent, f0.n2_2(restart), restart, 2058660585, -1163856341)
        val title = route.name
        val selectedState = selectedHolder
        // The route name uses the g field of the r4_2 value read through s4_2.a_5 and defaults
        // everywhere else.
        n4_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            (restart.k(s4_2.a_5) as r4_2).g,
            restart, 0, 0, 0x7ffe
        )
        // The lambda for ModeMenu is rebuilt when H(onDirectionsClick) is true or nothing is
        // stored yet, and it behaves like ButtonGroupContent.
        restart.e(1157296644)
        val directionsChanged = restart.H(onDirectionsClick)
        var buttons = restart.c0()
        if (directionsChanged || buttons == empty) {
            buttons = { scope: ViewModeListener -> scope.onDirections(onDirectionsClick) }
            restart.I0(buttons)
        }
        restart.S(false)
        ModeMenu(buttons as (ViewModeListener) -> Unit, restart, 0)
        // The same spacing of 8 is used again after the POI rows.
        val spacing = 8f
        p1.l_2.a(i1_2.e(q0.h_2.a_2.a, spacing), restart, 6)
        restart.e(-633209378)
        // The image stays visible until the request listener raises the flag.
        if (route.previewImage != null && !selectedState.value) {
            // The request is built from the current Context; previewImage goes into field c,
            // b(true) is applied and the listener is stored in e. Whenever the flag is true, the
            // condition above fails and no request is built.
            val request = f5.h_2.a_2(restart.k(androidx.compose.ui.platform.c0_2.b_4) as Context)
            request.c = route.previewImage
            request.b(true)
            request.e = object : f5.h_2.b_2 {
                override fun a() {
                    // This is the only write to the flag in this function, and nothing here sets
                    // it back to false.
                    selectedState.value = true
                }

                override fun b() {}
                override fun c() {}
                override fun onCancel() {}
            }
            v4.n_2.a(
                request.a(), null, b.f_2.o(i1_2.c(q0.h_2.a_2.a, 1.0f), (restart.k(e3_2.a_5) as d3_2).b), null, null, null, j1.f_2.a_2.b, 0.0f, null, 0, restart, 1572920, 952
            )
        }
        q.l_2.a(restart, false, false, false, true)
        restart.S(false)
        restart.S(false)
        restart.e(-633208587)
        // When displayedPois is not a Success, no rows are emitted. Items are cast to PoiEntity,
        // so a list holding another type throws ClassCastException.
        if (displayedPois is RouteResult.Success<*>) {
            var index = 0
            for (item in (displayedPois as RouteResult.Success<*>).data as Iterable<*>) {
                val nextIndex = index + 1
                // index starts at 0 and grows by one, so it turns negative only after
                // Int.MAX_VALUE items, which is where the ArithmeticException is thrown.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened.")
                }
                val poi = item as PoiEntity
                // Each row gets its position, the POI and a lambda that calls onPoiSelected with
                // that POI, plus 64 as the last argument.
                EntityRow(index, poi, { onPoiSelected(poi) }, restart, 64)
                index = nextIndex
            }
        }
        restart.S(false)
        val baseModifier = q0.h_2.a_2.a
        p1.l_2.a(i1_2.e(baseModifier, spacing), restart, 6)
        // The footer modifier has 16 in the first padding position and is combined through b.f_2.O
        // with the value from b.f_2.H(restart).
        val footerModifier = b.f_2.O(
            r.q_2.m(baseModifier, 16f, 0.0f, 2),
            b.f_2.H(restart)
        )
        restart.e(-483455358)
        val footerPolicy = v.m_2.a(v.c_2.c, q0.a_2.a_3.i, restart)
        restart.e(-1323940314)
        val footerDensity = restart.k(androidx.compose.ui.platform.y0_2.e_4) as d2.b_2
        val footerLayoutDirection = restart.k(androidx.compose.ui.platform.y0_2.k_3) as d2.j_2
        val footerViewConfiguration = restart.k(androidx.compose.ui.platform.y0_2.o_3) as n2_2
        val footerNodeFactory = l1.f_2.a_2.b_4
        val footerContent = a1.c_2.a(footerModifier)
        if (restart.a_5 !is f0.d_2) {
            b.f_2.A()
            throw NullPointerException()
        }
        restart.q()
        if (restart.L) {
            restart.G(footerNodeFactory)
        } else {
            restart.z()
        }
        restart.x = false
        b0.y0_2.D(restart, footerPolicy, l1.f_2.a_2.e_4)
        b0.y0_2.D(restart, footerDensity, l1.f_2.a_2.d_4)
        b0.y0_2.D(restart, footerLayoutDirection, l1.f_2.a_2.f)
        com.google.ar.core.a_2.c(0, footerContent, n1_2.a(restart, footerViewConfiguration, l1.f_2.a_2.g, restart), restart, 2058660585, -1163856341)
        // route.description goes to MarkdownText with null as its second argument.
        MarkdownText(route.description, null, restart, 0, 2)
        // This S run, with a single S(true) in the middle, closes the body in a fixed order after
        // the description.
        restart.S(false)
        restart.S(false)
        restart.S(true)
        restart.S(false)
        restart.S(false)
        q.l_2.a(restart, false, false, true, false)
        restart.S(false)
    }
    // V() is called on both paths, after the skip or after the full body. A null result stores
    // nothing, and otherwise changed is passed on with bit 1 set, so 0x10 becomes 0x11.
    val scope = restart.V()
    if (scope != null) {
        // Re-runs this sheet when its scope is invalidated.
        scope.d = { nextComposer: f0.h_2, _: Int ->
            showPoiSheet(
                route = route,
                displayedPois = displayedPois,
                onPoiSelected = onPoiSelected,
                onDirectionsClick = onDirectionsClick,
                composer = nextComposer,
                changed = changed or 1
            )
        }
    }
}

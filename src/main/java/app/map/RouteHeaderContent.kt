/*
 * Draws the header for a computed route as two rows. The first row shows the first feature's
 * duration, formatted by formatDuration and coloured by i.b_2.f, followed by its distance in
 * kilometres with one decimal. An 8f-sized element separates it from the second row, which holds
 * the open-in-maps button and, after a 16f element, the steps button. The maps button runs
 * OpenMapsAction with the view model and context, and the steps button runs OpenStepsAction on the
 * view model. The second row reuses the first row's arrangement, alignment, factory and property
 * setters.
 */
package app.map

import f0.*
import ea.a
import q0.a_2
import q0.a
import d0.c
import d0.g
import d0.l

import android.content.Context

import androidx.compose.ui.platform.n2_2

import app.directions.DirectionsViewModel

import b0.y1_2

import app.util.formatDuration
import d0.n4_2
import d0.r4_2
import d0.s4_2

import directions.DirectionsGeojson
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import v.b1_2
import v.i1_2

class RouteHeaderContent(val viewModel: DirectionsViewModel, val context: Context) : ra.n_2(3), qa.q_2<DirectionsGeojson, f0.h_2, Int, ea.z_2> {

    override fun L(route: DirectionsGeojson, composer: f0.h_2, changed: Int): ea.z_2 {
        // The route's slot is computed inline. With changed = 0 and H(route) false, the value is
        // 2, and 2 and 0x5b = 2, not 18, so the body runs. Only an incoming changed that already
        // carries those bits, such as changed = 18, can skip when r() holds.
        if (((if ((changed and 0xe) == 0) changed or (if (composer.H(route)) 4 else 2) else changed) and 0x5b) == 18 && composer.r()) {
            composer.v()
        } else {
            // Duration and distance of the first route
            composer.e(693286680)
            val modifier = q0.h_2.a_2.a
            val arrangement = v.c_2.a
            val alignment = q0.a_2.a_3.f
            val measurePolicy = b1_2.a(arrangement, alignment, composer)
            composer.e(-1323940314)
            val localDensity = androidx.compose.ui.platform.y0_2.e_4
            val density = composer.k(localDensity) as d2.b_2
            val localLayoutDirection = androidx.compose.ui.platform.y0_2.k_3
            val layoutDirection = composer.k(localLayoutDirection) as d2.j_2
            val localViewConfiguration = androidx.compose.ui.platform.y0_2.o_3
            val viewConfiguration = composer.k(localViewConfiguration) as n2_2
            val factory = l1.f_2.a_2.b_4
            val skippableUpdate = a1.c_2.a(modifier)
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
            val setMeasurePolicy = l1.f_2.a_2.e_4
            b0.y0_2.D(composer, measurePolicy, setMeasurePolicy)
            val setDensity = l1.f_2.a_2.d_4
            b0.y0_2.D(composer, density, setDensity)
            val setLayoutDirection = l1.f_2.a_2.f
            b0.y0_2.D(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = l1.f_2.a_2.g
            skippableUpdate.L(q.j0_2.b(composer, viewConfiguration, setViewConfiguration, composer), composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            // features[0] is read without a check, so the route must hold at least one feature.
            // The duration is taken as seconds and truncated by toLong, so 754.9 becomes 754 s,
            // and a trailing space separates it from the distance text.
            val durationText = formatDuration(route.features[0].properties.summary.duration.toLong().toDuration(DurationUnit.SECONDS), composer) + " "
            val localTypography = s4_2.a_5
            val durationStyle = (composer.k(localTypography) as r4_2).c
            val durationColor = i.b_2.f(4287283867L)
            n4_2.b(durationText, null, durationColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, durationStyle, composer, 384, 0, 32762)
            // The distance is divided by 100, made whole by y1_2.j and then divided by 10 as a
            // float, which leaves one decimal of kilometres. For example, a y1_2.j result of 123
            // prints as (12.3 км).
            val distanceText = i.a_2.a('(').append(y1_2.j(route.features[0].properties.summary.distance / 100).toFloat() / 10).append(" км)").toString()
            val distanceStyle = (composer.k(localTypography) as r4_2).c
            // Both texts use typography field c, but this colour comes from the composer value
            // passed through v0.t_2.b with 0.7f instead of the fixed duration colour.
            n4_2.b(distanceText, null, v0.t_2.b((composer.k(d0.m0_2.a_5) as d0.l0_2).d(), 0.7f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, distanceStyle, composer, 0, 0, 32762)
            composer.E()
            composer.E()
            composer.F()
            composer.E()
            composer.E()
            p1.l_2.a(i1_2.e(modifier, 8f), composer, 6)
            // Open-in-maps and steps buttons
            composer.e(693286680)
            // Only the measure policy and the local values are read again for this row;
            // arrangement, alignment, factory and the setters are shared with the first row.
            val measurePolicy2 = b1_2.a(arrangement, alignment, composer)
            composer.e(-1323940314)
            val density2 = composer.k(localDensity) as d2.b_2
            val layoutDirection2 = composer.k(localLayoutDirection) as d2.j_2
            val viewConfiguration2 = composer.k(localViewConfiguration) as n2_2
            val skippableUpdate2 = a1.c_2.a(modifier)
            if (composer.t() !is f0.d_2) {
                b.f_2.A()
            }
            composer.q()
            if (composer.l()) {
                composer.G(factory)
            } else {
                composer.z()
            }
            // A single androidx.fragment.app.r0_2.c call takes the place of the s() call and the
            // four b0.y0_2.D setter calls used for the first row, and it receives the same values
            // and setters.
            skippableUpdate2.L(androidx.fragment.app.r0_2.c(composer, composer, measurePolicy2, setMeasurePolicy, composer, density2, setDensity, composer, layoutDirection2, setLayoutDirection, composer, viewConfiguration2, setViewConfiguration, composer), composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            // A new OpenMapsAction is built on every run of this lambda. It opens nothing when the
            // state has no waypoints and otherwise sends the last waypoint and the profile.
            val openMapsAction = OpenMapsAction(viewModel, context)
            val f = 20f
            d0.k0_2.a(openMapsAction, null, false, null, null, a0.e_2.a(f), null, null, null, MapActionButtons.openInMapsButton, composer, 805306368, 478)
            p1.l_2.a(i1_2.i(16f), composer, 6)
            // The steps button shares the a0.e_2.a(20f) value with the maps button, and a new
            // OpenStepsAction is built for it on each run.
            d0.k0_2.b(OpenStepsAction(viewModel), a0.e_2.a(f), MapActionButtons.stepsButton, composer, 805306368)
            composer.E()
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
        return ea.z_2.a
    }
}

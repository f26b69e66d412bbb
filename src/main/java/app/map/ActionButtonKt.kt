/*
 * Builds a 32f-sized button that passes onClick and EarthIconComposables.earthIcon to g2_2.a. Its
 * modifier chain starts from the 32f size, a value read from the composer as d0.l0_2, and
 * a0.e_2.a(32f), and then appends the caller's modifier. The change flags from changed and
 * changed1 decide whether the body runs or is skipped, and a restart block calls the function
 * again with the same arguments.
 */
package app.map

import f0.*
import ea.a
import q0.a_2
import q0.a
import q0.Q

import d0.g2_2

import v.i1_2

fun ActionButton(onClick: qa.a_2<ea.z_2>, modifier: q0.h_2?, composer: f0.h_2, changed: Int, changed1: Int) {
    val currentComposer = composer.o(-44502866)
    var dirty: Int
    // When bit 1 of changed1 is set, onClick's slot is forced to 6 and the composer is not
    // consulted.
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (currentComposer.H(onClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefaulted = changed1 and 2
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (currentComposer.H(modifier)) 32 else 16)
    }
    var buttonModifier: q0.h_2? = modifier
    // Worked case: with changed = 0, changed1 = 0 and both H checks false, dirty = 2 or 16 = 18,
    // and 18 and 0x5b = 18, so the body is skipped only if r() also holds.
    if ((dirty and 0x5b) == 18 && currentComposer.r()) {
        currentComposer.v()
    } else {
        if (modifierDefaulted != 0) {
            // When bit 2 of changed1 is set, the caller's modifier is replaced by q0.h_2.a_2.a,
            // and restartModifier below captures this resolved value.
            buttonModifier = q0.h_2.a_2.a
        }
        val base = q0.h_2.a_2.a
        val size = 32f
        g2_2.a(onClick, ld.h_2.b(i1_2.g(base, size), (currentComposer.k(d0.m0_2.a_5) as d0.l0_2).g(), a0.e_2.a(size)).Q(buttonModifier), false, null, EarthIconComposables.earthIcon, currentComposer, (dirty and 0xe) or 0x6000, 12)
    }
    val scope = currentComposer.V()
    if (scope != null) {
        val restartModifier = buttonModifier
        // Restart block used on recomposition
        scope.d = object : ra.n_2(2), qa.p_2<f0.h_2, Int, ea.z_2> {
            override fun w0(restartComposer: f0.h_2, restartChanged: Int): ea.z_2 {
                ActionButton(onClick, restartModifier, restartComposer, changed or 1, changed1)
                return ea.z_2.a
            }
        }
    }
}

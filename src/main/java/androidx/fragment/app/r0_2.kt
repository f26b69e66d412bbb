/*
 * Sets a new layout node's measure policy, density, layout direction and view configuration
 * through the first composer, with reuse disabled around the four writes. It then returns a
 * skippable updater built over the last composer.
 */
package androidx.fragment.app

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** An R8 outline parked in this package: a new node's four setters between disabling and re-enabling reuse. */
object r0_2 {
    @JvmStatic
    fun c(
        c0: Composer, c1: Composer, policy: MeasurePolicy, setPolicy: Any.(MeasurePolicy) -> Unit,
        c2: Composer, density: Density, setDensity: Any.(Density) -> Unit,
        c3: Composer, direction: LayoutDirection, setDirection: Any.(LayoutDirection) -> Unit,
        c4: Composer, configuration: ViewConfiguration, setConfiguration: Any.(ViewConfiguration) -> Unit,
        c5: Composer
    ): SkippableUpdater<Any> {
        // The four Updater writes sit between this call and enableReusing below, so keep the pair
        // together when adding or removing setters.
        c0.disableReusing()
        Updater<Any>(c0).set(policy, setPolicy)
        Updater<Any>(c0).set(density, setDensity)
        Updater<Any>(c0).set(direction, setDirection)
        Updater<Any>(c0).set(configuration, setConfiguration)
        c0.enableReusing()
        return SkippableUpdater(c5)
    }
}

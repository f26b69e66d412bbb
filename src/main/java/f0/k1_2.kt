package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.platform.ViewConfiguration

/** The runtime's MutableState under its minified names. */
typealias k1_2<T> = MutableState<T>
typealias p1_2<T> = MutableState<T>

/** The runtime's SkippableUpdater (of a layout node) under its minified name. */
typealias n2_2 = SkippableUpdater<Any>

/** An R8 outline: the same as q.j0_2.b (set the view configuration, re-enable reuse, wrap the composer). */
object n1_2 {
    @JvmStatic
    fun a(composer: Composer, value: ViewConfiguration, block: Any.(ViewConfiguration) -> Unit, composer2: Composer) =
        q.j0_2.b(composer, value, block, composer2)
}

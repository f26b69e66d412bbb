@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l1

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * ComposeUiNode's companion under its minified name: the node constructor and setters the inlined
 * layouts use. This Compose resolves density, layout direction and view configuration from the
 * composition locals (set with the modifier, see a1.c_2), so those three setters have nothing to do.
 */
object f_2 {
    object a_2 {
        val b_4: () -> Any = ComposeUiNode.Constructor
        @Suppress("UNCHECKED_CAST")
        val e_4 = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit
        val d_4: Any.(Density) -> Unit = {}
        val f: Any.(LayoutDirection) -> Unit = {}
        val g: Any.(ViewConfiguration) -> Unit = {}
    }
}

package b0

import androidx.compose.ui.Modifier
import layout.LayoutNode

/** A merged holder of compose-ui statics under its minified name. */
object y0_2 {
    /** LayoutNode.outerSemantics. */
    @JvmStatic
    fun p(node: LayoutNode): Modifier.Node? = node.outerSemantics
}

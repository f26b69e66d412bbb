package d7

import androidx.compose.ui.Modifier
import layout.LayoutNode

/** A merged holder of library statics under its minified name. */
object a_2 {
    /** DelegatableNode.requireLayoutNode(): no node here is attached to a layout node. */
    @JvmStatic
    fun j(node: Modifier.Node): LayoutNode = throw IllegalStateException("$node is not attached to a layout node")
}

/*
 * Walks depth-first from the given node. Qualifying nodes notify their matching modifier nodes via
 * onRemeasured, and every visited node has needsRemeasureFlag cleared before its children are
 * visited.
 */
package layout

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier

/**
 * Walks a layout node tree, notifying the [LayoutAwareNode]s of settled, placed nodes and
 * clearing each node's pending flag.
 */
class NodeTreeUpdater {
    @JvmField
    val layoutNodes = mutableVectorOf<LayoutNode>()

    companion object {
        @JvmStatic
        fun dispatchLayoutNode(layoutNode: LayoutNode) {
            val state = layoutNode.layoutState
            // Only nodes placed in their parent, at layout stage 5 and neither measuring nor
            // laying out, send notifications; the rest are still cleared and recursed into.
            if (state.layoutStage == 5 && !state.isMeasuring && !state.isLayingOut && layoutNode.isPlacedInParent) {
                val head = layoutNode.nodes.head
                if ((head.aggregateChildKindSet and 0x100) != 0) {
                    var node: Modifier.Node? = head
                    while (node != null) {
                        if ((node.kindSet and 0x100) != 0 && node is LayoutAwareNode) {
                            node.onRemeasured(nodeKind(node, 256))
                        }
                        // Ends the chain scan at the first node whose aggregate set lacks the bit.
                        if ((node.aggregateChildKindSet and 0x100) == 0) break
                        node = node.child
                    }
                }
            }
            layoutNode.needsRemeasureFlag = false
            layoutNode.children.forEach { dispatchLayoutNode(it) }
        }
    }
}

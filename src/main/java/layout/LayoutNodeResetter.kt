/*
 * Requests a relayout of the given node, but only if it is placed.
 */
package layout

object LayoutNodeResetter : (LayoutNode) -> Unit {
    override fun invoke(layoutNode: LayoutNode) {
        if (layoutNode.isPlaced) {
            layoutNode.requestRelayout(false)
        }
    }
}

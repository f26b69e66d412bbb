package layout

object LayoutNodeRemeasureResetter : (LayoutNode) -> Unit {
    override fun invoke(layoutNode: LayoutNode) {
        // Requests a remeasure, and only for placed nodes.
        if (layoutNode.isPlaced) layoutNode.requestRemeasure(false)
    }
}

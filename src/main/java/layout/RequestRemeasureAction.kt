/*
 * Marks the node's measure pass as needing a remeasure, and its lookahead state too when one
 * exists.
 */
package layout

class RequestRemeasureAction(val layoutNode: LayoutNode) : Function0<Unit> {
    override fun invoke() {
        layoutNode.layoutState.also {
            it.measurePassDelegate.needsRemeasure = true
        }.also {
            it.lookaheadState?.needsRemeasure = true
        }
    }
}

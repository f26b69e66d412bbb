package layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

/**
 * compose-ui's LayoutNode (internal in the library) as this folder names it, with only the members
 * its files use.
 */
class LayoutNode {
    var isPlaced = false
    var isPlacedInParent = false
    var needsRemeasureFlag = false
    val children = mutableListOf<LayoutNode>()
    val layoutState = LayoutState()
    val nodes = NodeChain()
    var layoutDirection = LayoutDirection.Ltr
    var owner: Owner? = null
    var outerSemantics: Modifier.Node? = null

    /** Marks the node's measure pending. */
    fun requestRemeasure(forceRequest: Boolean) {
        needsRemeasureFlag = true
    }

    /** Marks the node's layout pending. */
    fun requestRelayout(forceRequest: Boolean) {
        layoutState.isLayingOut = true
    }

    fun requireOwner(): Owner = checkNotNull(owner)

    /** The node's layout state, its stage an unboxed enum (5 is Idle), and its measure passes. */
    class LayoutState {
        var layoutStage = 5
        var isMeasuring = false
        var isLayingOut = false
        val measurePassDelegate = PassDelegate()
        var lookaheadState: PassDelegate? = null
    }

    class PassDelegate {
        var needsRemeasure = false
    }

    /** The node's modifier chain; [head] is its first node, [tail] its last. */
    class NodeChain {
        var tail: Modifier.Node = object : Modifier.Node() {}
        var head: Modifier.Node = tail
    }

    /** The owner (the compose view) of the node tree. */
    class Owner(val showLayoutBounds: Boolean)
}

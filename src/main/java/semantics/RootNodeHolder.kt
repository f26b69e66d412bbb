/*
 * Builds a new q_2 on each read of semanticsOwner. checkNotNull throws IllegalStateException when
 * y0_2.p returns null for rootNode.
 */
package semantics

import b0.y0_2
import layout.LayoutNode
import semantics.q_2

class RootNodeHolder(
    val rootNode: LayoutNode,
) {
    val semanticsOwner: q_2
        get() {
            val outerSemanticsNode = checkNotNull(y0_2.p(rootNode))
            return q_2(
                outerSemanticsNode,
                false,
                d7.a_2.j(outerSemanticsNode),
            )
        }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import qa.q_2

/**
 * Compose UI's materializerOf under its minified name: sets the node's materialized modifier and
 * its composition locals, as the inlined layouts expect before their content.
 */
object c_2 {
    @JvmStatic
    fun a(modifier: Modifier): q_2<SkippableUpdater<Any>, Composer, Int, Unit> =
        object : q_2<SkippableUpdater<Any>, Composer, Int, Unit> {
            override fun L(a: SkippableUpdater<Any>, b: Composer, c: Int) {
                val updater = Updater<ComposeUiNode>(b)
                updater.set(b.currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                updater.set(b.materialize(modifier), ComposeUiNode.SetModifier)
            }
        }
}

package b0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import layout.LayoutNode
import kotlin.math.roundToInt

/** A merged holder of compose-ui statics under its minified name. */
object y0_2 {
    /** LayoutNode.outerSemantics. */
    @JvmStatic
    fun p(node: LayoutNode): Modifier.Node? = node.outerSemantics

    /** Compose runtime's Updater.set. */
    @JvmStatic
    fun <V> D(composer: Composer, value: V, block: Any.(V) -> Unit) =
        Updater<Any>(composer).set(value, block)
}

/** kotlin.math's roundToInt under its minified holder. */
object y1_2 {
    @JvmStatic
    fun j(value: Double): Int = value.roundToInt()
}

package q

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewConfiguration
import f0.call

/** An outlined tail of the inlined layouts: run the materializer, then open the content's two groups. */
object n_2 {
    @JvmStatic
    fun c(unused: Int, materializer: (SkippableUpdater<Any>, Composer, Int) -> Unit, updater: SkippableUpdater<Any>, composer: Composer, key1: Int, key2: Int) {
        materializer(updater, composer, 0)
        composer.startReplaceableGroup(key1)
        composer.startReplaceableGroup(key2)
    }
}

/** An outlined step of the inlined layouts: set the view configuration, re-enable reuse, wrap the composer. */
object j0_2 {
    @JvmStatic
    fun b(composer: Composer, value: ViewConfiguration, block: Any.(ViewConfiguration) -> Unit, composer2: Composer): SkippableUpdater<Any> {
        Updater<Any>(composer).set(value, block)
        composer.enableReusing()
        return SkippableUpdater(composer2)
    }
}

/** Four closes of the composer's private end(isNode), in the order given. */
object l_2 {
    @JvmStatic
    fun a(composer: Composer, n1: Boolean, n2: Boolean, n3: Boolean, n4: Boolean) =
        listOf(n1, n2, n3, n4).forEach { if (it) composer.endNode() else composer.endReplaceableGroup() }
}

/** Compose animation's fadeIn/fadeOut ($default forms). */
object q_2 {
    @JvmStatic
    fun b(spec: Any?, initialAlpha: Float, default: Int): EnterTransition = fadeIn(initialAlpha = initialAlpha)
    @JvmStatic
    fun c(spec: Any?, default: Int): ExitTransition = fadeOut()
}

/** Compose animation's AnimatedVisibility, lowered. */
object h_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(visible: Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any, composer: Composer, changed: Int, default: Int) =
        composer.call {
            AnimatedVisibility(visible, modifier, enter, exit, label ?: "AnimatedVisibility",
                content as @Composable AnimatedVisibilityScope.() -> Unit)
        }
}

typealias i_2 = AnimatedVisibilityScope

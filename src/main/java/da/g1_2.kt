package da

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import f0.callFor
import f0.h_2

/**
 * The Compose runtime's ComposableLambdaKt under its minified name: a lowered lambda
 * (composer, changed) made into a composable lambda; a lowered lambda of any other arity (a
 * Function3/Function4 class) made into a ComposableLambda, which is a function of that arity too.
 */
object g1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(key: Int, block: (h_2, Int) -> Unit, tracked: Boolean = true): @Composable () -> Unit =
        composableLambdaInstance(key, tracked, block) as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(composer: h_2, key: Int, block: (h_2, Int) -> Unit): @Composable () -> Unit =
        composer.callFor { rememberComposableLambda(key, true, block) } as @Composable () -> Unit

    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    @JvmStatic
    fun c(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
}

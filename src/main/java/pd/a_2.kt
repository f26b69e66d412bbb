package pd

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.slf4j.MDCContext

/** kotlinx-coroutines-slf4j's [MDCContext] holder under its minified name: `c` is its Key. */
object a_2 {
    @JvmField
    val c: CoroutineContext.Key<MDCContext> = MDCContext.Key
}

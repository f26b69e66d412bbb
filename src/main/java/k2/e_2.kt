package k2

import io.ktor.utils.io.WriterJob
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.writer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** ktor-io's coroutine statics under their minified names: i is CoroutineScope.writer. */
object e_2 {
    @JvmStatic
    fun i(scope: CoroutineScope, context: CoroutineContext, autoFlush: Boolean, block: suspend WriterScope.() -> Unit): WriterJob =
        scope.writer(context, autoFlush, block)
}

/** The channel of a writer's job and of its scope. */
val WriterJob.b get() = channel
fun WriterScope.a() = channel

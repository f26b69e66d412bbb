package i9

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.copyToBoth
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ktor-utils' [AttributeKey] and [Attributes] under their minified names. */
typealias a_2<T> = AttributeKey<T>
typealias b_2 = Attributes

/** The block that ktor-utils' ByteReadChannel.split launches: [source] copied into both channels. */
@Suppress("UNUSED_PARAMETER")
fun f_2(source: ByteReadChannel, first: ByteChannel, second: ByteChannel, continuation: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = { source.copyToBoth(first, second) }

/** split's completion handler: a failure cancels both channels. */
fun g_2(first: ByteChannel, second: ByteChannel): (Throwable?) -> Unit = { cause ->
    if (cause != null) {
        first.cancel(cause)
        second.cancel(cause)
    }
}

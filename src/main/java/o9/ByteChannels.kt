package o9

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.discard

/** ktor-io's [ByteReadChannel] and [ByteChannel] under their minified names. */
typealias m_2 = ByteReadChannel
typealias a_2 = ByteChannel

/** ktor-io's ByteChannel(autoFlush). */
fun a_2(autoFlush: Boolean): a_2 = ByteChannel(autoFlush)

fun m_2.p(): Boolean = isClosedForRead
suspend fun m_2.d(): Long = discard()

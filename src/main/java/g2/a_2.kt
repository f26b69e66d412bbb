package g2

import io.ktor.util.copyToBoth
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

/** ktor-utils' ByteChannels statics under their minified names: b is copyToBoth. */
object a_2 {
    @JvmStatic
    fun b(source: ByteReadChannel, first: ByteWriteChannel, second: ByteWriteChannel) = source.copyToBoth(first, second)
}

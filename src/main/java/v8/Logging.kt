package v8

import io.ktor.client.plugins.logging.Logger
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel

/** ktor-client-logging's [Logger] under its minified name. */
typealias d_2 = Logger

/**
 * ktor-client-logging's internal LoggedContent: the content whose body is read from the channel the
 * logger copies it to.
 */
class c_2(val originalContent: OutgoingContent, private val channel: ByteReadChannel) : OutgoingContent.ReadChannelContent() {
    override fun readFrom(): ByteReadChannel = channel
}

package d9

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel

/** ktor-http's [OutgoingContent] variants' body accessors under their minified name e. */
fun OutgoingContent.ByteArrayContent.e(): ByteArray = bytes()
fun OutgoingContent.ReadChannelContent.e() = readFrom()
suspend fun OutgoingContent.WriteChannelContent.e(channel: ByteWriteChannel) = writeTo(channel)

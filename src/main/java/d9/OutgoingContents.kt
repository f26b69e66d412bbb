package d9

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel

/** ktor-http's [OutgoingContent] under its minified name; e is each variant's body accessor. */
typealias b_2 = OutgoingContent

fun OutgoingContent.ByteArrayContent.e(): ByteArray = bytes()
fun OutgoingContent.ReadChannelContent.e() = readFrom()
suspend fun OutgoingContent.WriteChannelContent.e(channel: ByteWriteChannel) = writeTo(channel)

/*
 * Shared outgoing body that sends nothing and declares zero content length.
 */
package app.content.channel

import io.ktor.http.content.OutgoingContent

internal object EmptyContent : OutgoingContent.NoContent() {
    override val contentLength: Long get() = 0L
    override fun toString(): String = "EmptyContent"
}

/*
 * Builds a call that keeps its body as a byte array and is marked saved, with its response and
 * request wrapping the originals.
 */
package http.call

import io.ktor.client.HttpClient
import x8.b_2
import y8.c_2

class SavedCall(client: HttpClient, originalResponse: b_2, originalRequest: c_2, val body: ByteArray) :
    HttpCall(client) {
    override val saved = true

    init {
        response = DelegatingHttpResponse(this, originalResponse)
        request = SavedHttpRequest(this, body, originalRequest)
    }

    /**
     * Creates a new channel over body on each call, so the content can be read more than once.
     */
    override fun content(): Any = io.ktor.utils.io.ByteReadChannel(body)
}

package http.call

import io.ktor.utils.io.ByteReadChannel

/**
 * Ktor's SavedHttpResponse (internal in the library) as SavedCall names it: [origin] with its
 * content read from the saved [body].
 */
@Suppress("UNUSED_PARAMETER")
class SavedHttpRequest(call: SavedCall, body: ByteArray, private val origin: y8.c_2) : y8.c_2() {
    override val call get() = origin.call
    override val status get() = origin.status
    override val version get() = origin.version
    override val requestTime get() = origin.requestTime
    override val responseTime get() = origin.responseTime
    override val headers get() = origin.headers
    override val coroutineContext get() = origin.coroutineContext
    override val content: ByteReadChannel = ByteReadChannel(body)
}

/*
 * Reads the request content fully into bytes and builds a SavedCall from them.
 */
package http.call

import io.ktor.utils.io.core.readBytes
import o9.m_2

suspend fun HttpCall.save(): SavedCall {
    val body = request.content.readRemaining().readBytes()
    return SavedCall(client, response, request, body)
}

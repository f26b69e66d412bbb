package http.call

import id.i0_2
import o9.m_2

suspend fun HttpCall.save(): SavedCall {
    // The whole body is read into memory here, once, and SavedCall keeps these bytes.
    val body = i0_2.w(m_2.b_2.a(request.c()))
    return SavedCall(client, response, request, body)
}

/*
 * Implements the response type by reading every property from origin, the response it wraps.
 * SavedCall builds one in its constructor, so a saved call keeps showing its original response.
 */
package http.call

import b9.m_2
import b9.t0_2
import b9.w_2
import x8.E
import x8.Q
import x8.a
import x8.f

class DelegatingHttpResponse(call: SavedCall, private val origin: x8.b_2) : x8.b_2 {
    override val call get() = origin.call
    override val content get() = origin.content

    override val method: w_2 get() {
        return origin.Q()
    }

    override val url: t0_2 get() {
        return origin.E()
    }

    override val coroutineContext: kotlin.coroutines.CoroutineContext get() {
        return origin.f()
    }

    override val headers: m_2 get() {
        return origin.a()
    }

    override val attributes: i9.b_2 get() {
        return origin.attributes
    }
}

/*
 * Wraps a request, reading each property from the delegate on every access except call, which
 * stays fixed to the call passed in; ObservedHttpCall passes itself, so the copy is reported as
 * the owner.
 */
package response.observer

import b9.m_2
import b9.t0_2
import b9.w_2
import kotlin.coroutines.CoroutineContext

/**
 * Request that forwards everything to [delegate].
 */
internal class ForwardingRequest(
    call: m8.b_2,
    private val delegate: x8.b_2
) : x8.b_2 {
    override val attributes: i9.b_2 get() = delegate.attributes
    override val headers: m_2 get() = delegate.headers
    override val url: t0_2 get() = delegate.url
    override val coroutineContext: CoroutineContext get() = delegate.coroutineContext
    override val method: w_2 get() = delegate.method
    override val call: m8.b_2 = call
    override val content get() = delegate.content
}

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
    /**
     * Each member reads delegate on every access instead of copying its value.
     */
    override val attributes: i9.b_2 get() = delegate.attributes
    override fun a(): m_2 = delegate.a()
    override fun E(): t0_2 = delegate.E()
    override fun f(): CoroutineContext = delegate.f()
    override fun Q(): w_2 = delegate.Q()
}

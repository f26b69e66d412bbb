package response.observer

import b9.m_2
import kotlin.coroutines.CoroutineContext

/**
 * Response of an [ObservedHttpCall] that serves [body] instead of the content of [response].
 *
 * @property call The call this response belongs to.
 * @property body The content served by this response.
 * @property response The original response; everything else is taken from it.
 */
internal class ObservedResponse(
    val call: m8.b_2,
    val body: o9.m_2,
    private val response: y8.c_2,
) : y8.c_2() {

    /**
     * Captured once at construction, unlike the members below, which query response on each call.
     */
    val context: CoroutineContext = response.f()

    override fun a(): m_2 = response.a()

    /**
     * Returns the observed call, not the call of response.
     */
    override fun b(): m8.b_2 = call

    override fun c(): o9.m_2 = body

    override fun d(): l9.b_2 = response.d()

    override fun e(): l9.b_2 = response.e()

    override fun f(): CoroutineContext = context

    override fun g(): b9.y_2 = response.g()

    override fun h(): b9.x_2 = response.h()

}

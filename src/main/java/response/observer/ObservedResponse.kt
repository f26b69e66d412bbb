package response.observer

import io.ktor.util.date.GMTDate
import b9.m_2
import kotlin.coroutines.CoroutineContext
import y8.f

/**
 * Response of an [ObservedHttpCall] that serves [body] instead of the content of [response].
 *
 * @property call The call this response belongs to.
 * @property body The content served by this response.
 * @property response The original response; everything else is taken from it.
 */
internal class ObservedResponse(
    /**
     * Returns the observed call, not the call of response.
     */
    override val call: m8.b_2,
    val body: o9.m_2,
    private val response: y8.c_2,
) : y8.c_2() {

    /**
     * Captured once at construction, unlike the members below, which query response on each call.
     */
    val context: CoroutineContext = response.f()

    override val headers: m_2 get() = response.headers

    override val content: o9.m_2 get() = body

    override val requestTime: GMTDate get() = response.requestTime

    override val responseTime: GMTDate get() = response.responseTime

    override val coroutineContext: CoroutineContext get() = context

    override val status: b9.y_2 get() = response.status

    override val version: b9.x_2 get() = response.version

}

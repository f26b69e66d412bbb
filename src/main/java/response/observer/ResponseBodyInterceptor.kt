/*
 * Holds the handler for observed responses and an optional call filter; with a null filter, every
 * call is observed.
 */
package response.observer

internal class ResponseBodyInterceptor(
    val responseHandler: suspend y8.c_2.() -> Unit,
    val filter: ((m8.b_2) -> Boolean)?
) {
    private companion object {
        val key = i9.a_2<ResponseBodyInterceptor>("BodyInterceptor")
    }
}

package http.call

/**
 * Ktor's HttpClientCall as this folder names it, with the members its files use; the request and
 * the response stand here under each other's names, as those files use them.
 */
abstract class HttpCall(val client: io.ktor.client.HttpClient) {
    lateinit var response: x8.b_2
    lateinit var request: y8.c_2

    open val saved = false

    open fun content(): Any = request.content
}

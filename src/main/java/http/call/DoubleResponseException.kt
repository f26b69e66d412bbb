/*
 * Its message reports that the given call already received a response.
 */
package http.call

class DoubleResponseException(call: HttpCall) : IllegalStateException() {
    override val message: String = "Response already received: $call"
}

package x8

import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import kotlin.coroutines.CoroutineContext

/** Ktor's [HttpRequest] under its minified name, with its members under their letters. */
typealias b_2 = HttpRequest

fun b_2.Q(): HttpMethod = method
fun b_2.E(): Url = url
fun b_2.f(): CoroutineContext = coroutineContext
fun b_2.a(): Headers = headers

package y8

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

/** Ktor's [HttpResponse] under its minified name: `b()` is its call, `c()` its content. */
typealias c_2 = HttpResponse

fun c_2.b(): HttpClientCall = call
fun c_2.c(): ByteReadChannel = content
fun c_2.f(): CoroutineContext = coroutineContext

package m8

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse

/** Ktor's [HttpClientCall] under its minified name; `a` is its client, `d()` its response. */
typealias b_2 = HttpClientCall

val b_2.a: HttpClient get() = client
fun b_2.d(): HttpResponse = response

package l8

import io.ktor.client.HttpClient

/** Ktor's [HttpClient] under its minified name. */
typealias a_2 = HttpClient

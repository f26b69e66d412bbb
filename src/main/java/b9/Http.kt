package b9

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url

/** Ktor's http classes under their minified names. */
typealias m_2 = Headers
typealias t0_2 = Url
typealias w_2 = HttpMethod
typealias x_2 = HttpProtocolVersion
typealias y_2 = HttpStatusCode

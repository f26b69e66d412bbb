/*
 * Holds serializable cache metadata for a downloaded HTTP response: its expiry, its validators and
 * its length. The secondary constructor takes the expiry from a max-age or s-maxage directive
 * counted from the request time, otherwise from the Expires header.
 */
package app.cache

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HeaderValue
import io.ktor.http.contentLength
import io.ktor.http.fromHttpToGmtDate
import io.ktor.http.parseHeaderValue
import io.ktor.util.date.plus
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.service.file.download.cache.HttpCacheMeta")
class HttpCacheMeta(
    val expires: Instant,
    val responseCacheControl: String?,
    val etag: String?,
    val lastModified: String?,
    val fileLength: Long
) {
    /**
     * Builds metadata from a response and copies the headers verbatim; fileLength becomes -1 when
     * no content length is known.
     */
    constructor(
        response: HttpResponse
    ) : this(
        // Falls back to the current time when no expiry can be derived from the headers
        UtcClock.run {
            val cacheControl = response.headers["Cache-Control"]
                ?.let { parseHeaderValue(it) }
                .orEmpty()

            // When Cache-Control contains private and an s-maxage directive, that is read instead
            // of max-age.
            val headerName =
                "s-maxage".takeIf { cacheControl.contains(HeaderValue("private")) && cacheControl.any { it.value.startsWith("s-maxage") } }
                    ?: "max-age"

            // Takes the number after '=' in the first directive that starts with the chosen name,
            // so max-age=3600 gives 3600; toInt throws on a non-numeric value.
            val maxAgeSeconds = cacheControl
                .find { it.value.startsWith(headerName) }
                ?.value
                ?.split("=")
                ?.get(1)
                ?.toInt()

            // With max-age 3600 and a request at time T, the expiry is T plus 3,600,000 ms.
            when (maxAgeSeconds) {
                // An Expires value of "0", a blank value or one that fails to parse gives the
                // current time, so the entry expires immediately.
                null -> response.headers["Expires"]
                    ?.takeIf { it != "0" && it.isNotBlank() }
                    ?.runCatching { Instant.fromEpochMilliseconds(fromHttpToGmtDate().timestamp) }
                    ?.getOrElse { this@run() }
                    ?: this@run()

                else -> Instant.fromEpochMilliseconds(
                    (response.call.response.requestTime + maxAgeSeconds * 1000L).timestamp
                )
            }
        },
        responseCacheControl = response.headers["Cache-Control"],
        etag = response.headers["ETag"],
        lastModified = response.headers["Last-Modified"],
        fileLength = response.contentLength() ?: -1
    )
}

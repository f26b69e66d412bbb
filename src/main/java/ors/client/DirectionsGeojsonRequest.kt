/*
 * Posts a directions request to the ORS geojson endpoint for the chosen travel profile and decodes
 * the reply into DirectionsGeojson, using the shared client's bearer auth and converters.
 */
package ors.client

import directions.DirectionsGeojson
import directions.DirectionsRequest
import directions.TravelProfile
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

internal class DirectionsGeojsonRequest(
    private val orsClient: OrsClient,
    private val params: TravelProfile,
    private val body: DirectionsRequest?,
) {
    internal suspend operator fun invoke(): DirectionsGeojson {
        val client = orsClient.httpClient
        // E.g. baseUrl "B" or "B/" and apiValue "P" give "B/v2/directions/P/geojson".
        val url = "${orsClient.baseUrl.trimEnd('/')}/v2/directions/${params.apiValue}/geojson"
        return client.post(url) {
            // Content-Type header
            contentType(ContentType.Application.Json)
            // The labelled this is needed because inside the post block a plain body would resolve
            // to the request builder's own property, not this class's nullable request.
            setBody(this@DirectionsGeojsonRequest.body)
        }.body()
    }
}

package ors.client

import directions.DirectionsGeojson
import directions.DirectionsRequest
import directions.TravelProfile
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class DirectionsGeojsonRequest(
    private val orsClient: OrsClient,
    private val params: TravelProfile,
    private val body: DirectionsRequest?,
) {
    @OptIn(ExperimentalStdlibApi::class)
    internal suspend operator fun invoke(): DirectionsGeojson {
        val client = orsClient.httpClient
        // E.g. baseUrl "B" and apiValue "P" give "B/v2/directions/P/geojson".
        val url = "${orsClient.baseUrl}/v2/directions/${params.apiValue}/geojson"
        val request = x8.d_2()
        r.h_2.e(request, url)
        // Content-Type header
        val contentType = b9.d_2.a_2.a.toString()
        val headers = request.c
        headers.i(contentType)
        val values = headers.f("Content-Type")
        // Clearing first leaves exactly one Content-Type value.
        values.clear()
        values.add(contentType)
        // Null and plain bodies both record DirectionsRequest as the body type; a d9.b_2 body
        // records null instead.
        when (val content: Any? = body) {
            null -> {
                request.d = a1.b_2.e
                val bodyType = typeOf<DirectionsRequest>()
                request.b(b.f_2.N(bodyType.javaType, DirectionsRequest::class, bodyType))
            }
            is d9.b_2 -> {
                request.d = content
                request.b(null)
            }
            else -> {
                request.d = content
                val bodyType = typeOf<DirectionsRequest>()
                request.b(b.f_2.N(bodyType.javaType, DirectionsRequest::class, bodyType))
            }
        }
        request.b = b9.w_2.c
        // Throws ClassCastException if the result is not a y8.c_2.
        val response = y8.g_2(request, client).b(y8.h_2(null)) as y8.c_2
        val resultType = typeOf<DirectionsGeojson>()
        // Throws ClassCastException if the converted body is not a DirectionsGeojson.
        return response.b().a(b.f_2.N(resultType.javaType, DirectionsGeojson::class, resultType)) as DirectionsGeojson
    }
}

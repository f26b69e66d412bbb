/*
 * Downloads the point-of-interest and route tables as JSON and maps each row to an entity. Both
 * public suspend methods follow the same path: fetch on Dispatchers.IO, strip an empty "files"
 * array, decode into a DTO, then map rows, turning file ids into absolute URLs through resolveUrl
 * and the response's file list. Network and decoding failures are not caught and reach the caller.
 */
package api.client

import api.client.dto.FileListDto
import api.client.dto.MainpointDataDto
import api.client.dto.RouteDataDto
import entity.PoiEntity
import entity.RouteEntity
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ApiClient(url: String? = null) {
    /**
     * Endpoint paths start with a slash and are appended directly, so a base URL ending in a slash
     * yields a double slash.
     */
    private val baseUrl = url ?: "https://api.city-tours.example"
    private val json = Json { JsonConfigurer.instance.invoke(this) }
    private val httpClient = HttpClient { HttpClientConfigurer.instance.invoke(this) }

    private fun resolveUrl(fileList: FileListDto?, fileId: String?): String? {
        // Null when there is no file list, the id is null or absent from the map, or the entry has
        // no webPath; a webPath "/f/a.jpg" becomes baseUrl followed by "/f/a.jpg".
        return fileList?.files?.get(fileId)?.webPath?.let { "$baseUrl$it" }
    }

    suspend fun getPois(): List<PoiEntity> {
        suspend fun getMainpointDtos(): MainpointDataDto {
            return withContext(Dispatchers.IO) {
                val fullUrl = baseUrl + "/API/php/table.mainpoint.php"
                // An empty files array would not decode into the object-shaped files field, so
                // that exact text is removed and files decodes as absent; the match fails if the
                // server adds any spacing.
                val response =
                    httpClient.get(fullUrl).bodyAsText().replace(",\"files\":[]", "")
                json.decodeFromString<MainpointDataDto>(response)
            }
        }

        val poiDto = getMainpointDtos();

        return poiDto.data.map {
            // "row_" is stripped from ids, so "row_12" becomes "12". isMain is true only when main
            // is exactly "1". Model URL and name both come from the model file id.
            PoiEntity(
                externalId = it.id.replace("row_", ""),
                name = it.mainpoint.name,
                description = it.mainpoint.description,
                previewImage = resolveUrl(poiDto.files, it.mainpoint.previewImage),
                audioUrl = resolveUrl(poiDto.files, it.mainpoint.audio),
                latitude = it.mainpoint.latitude,
                longitude = it.mainpoint.longitude,
                routeId = it.mainpoint.routeId?.replace("row_", ""),
                modelUrl = resolveUrl(poiDto.files, it.mainpoint.model),
                modelName = if (poiDto.files != null && it.mainpoint.model != null) poiDto.files.files[it.mainpoint.model]?.name else null,
                model3dName = if (poiDto.files != null && it.mainpoint.model3d != null) poiDto.files.files[it.mainpoint.model3d]?.name else null,
                model3dUrl = resolveUrl(poiDto.files, it.mainpoint.model3d),
                main = it.mainpoint.main == "1"
            )
        }
    }

    suspend fun getRoutes(): List<RouteEntity> {
        // Same fetch as getPois but against the route table; only the preview image is resolved to
        // a URL.
        suspend fun getRouteDtos(): RouteDataDto {
            return withContext(Dispatchers.IO) {
                val fullUrl = baseUrl + "/API/php/table.route.php"
                val response =
                    httpClient.get(fullUrl).bodyAsText().replace(",\"files\":[]", "")
                json.decodeFromString<RouteDataDto>(response)
            }
        }

        val routeDto = getRouteDtos()

        return routeDto.data.map {
            RouteEntity(
                externalId = it.id.replace("row_", ""),
                name = it.route.name,
                description = it.route.description,
                previewImage = resolveUrl(routeDto.files, it.route.previewImage)
            )
        }
    }
}

/*
 * Holds route rows and a nullable files entry from one response.
 */
package api.client.dto

import kotlinx.serialization.Serializable

@Serializable
data class RouteDataDto(
    val data: List<RouteRowDto>,
    val files: FileListDto?
)

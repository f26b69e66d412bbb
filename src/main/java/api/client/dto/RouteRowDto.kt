/*
 * Holds one route row, where the JSON key mainpoint carries a list of route_id objects.
 */
package api.client.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RouteRowDto(
    @SerialName("DT_RowId")
    val id: String,
    val route: RouteDto,
    @SerialName("mainpoint")
    val mainpoints: List<RouteMainpointIdDto>
)

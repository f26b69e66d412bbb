/*
 * Wraps a single route_id JSON key as a Long named id.
 */
package api.client.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RouteMainpointIdDto(
    @SerialName("route_id")
    val id: Long
)

/*
 * Serializable directions request: coordinate arrays plus language and maneuver options, with
 * roundaboutExits sent as roundabout_exits.
 */
package directions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.tulatour.service.ors.client.dto.DirectionsRequest")
data class DirectionsRequest(
    val coordinates: List<DoubleArray>,
    val language: String,
    val maneuvers: Boolean,
    @SerialName("roundabout_exits") val roundaboutExits: Boolean,
) {
    /**
     * Convenience form that sets language to ru-ru and turns on both maneuvers and roundabout
     * exits.
     */
    constructor(coordinates: List<DoubleArray>) : this(
        coordinates = coordinates,
        language = "ru-ru",
        maneuvers = true,
        roundaboutExits = true,
    )
}

/*
 * One serializable navigation step with its instruction text, maneuver and waypoint indices. The
 * JSON keys way_points and exit_number map to camel-case properties, and exitNumber may be null.
 */
package directions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.tulatour.service.ors.client.dto.DirectionStepDto")
data class DirectionStep(
    val distance: Double,
    val duration: Double,
    val type: Int,
    val instruction: String,
    val name: String,
    @SerialName("way_points") val waypoints: IntArray,
    val maneuver: DirectionManeuverDto,
    @SerialName("exit_number") val exitNumber: Int?,
) {

    /**
     * Overridden because the data-class default would compare the IntArray by reference; here
     * waypoints are compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectionStep

        if (distance != other.distance) return false
        if (duration != other.duration) return false
        if (type != other.type) return false
        if (instruction != other.instruction) return false
        if (name != other.name) return false
        if (!waypoints.contentEquals(other.waypoints)) return false

        return true
    }

    /**
     * Combines the same fields that equals checks, chained with the usual multiply-by-31, so equal
     * steps hash equally; waypoints use contentHashCode.
     */
    override fun hashCode(): Int {
        var result = distance.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + type
        result = 31 * result + instruction.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + waypoints.contentHashCode()
        return result
    }
}

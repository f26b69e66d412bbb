/*
 * Serializable maneuver point. The JSON keys bearing_before and bearing_after map to camelCase
 * properties, and location may be null.
 */
package directions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectionManeuverDto(
    val location: DoubleArray?,
    @SerialName("bearing_before") val bearingBefore: Int,
    @SerialName("bearing_after") val bearingAfter: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectionManeuverDto

        if (!location.contentEquals(other.location)) return false
        if (bearingBefore != other.bearingBefore) return false
        if (bearingAfter != other.bearingAfter) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode yields 0 for a null location, which matches equals treating two null
        // locations as equal.
        var result = location.contentHashCode()
        result = 31 * result + bearingBefore
        result = 31 * result + bearingAfter
        return result
    }
}

/*
 * Serializable route summary, segments and optional waypoint indices. Waypoints are compared by
 * contents, while summary and segments rely on their own equals.
 */
package directions

import kotlinx.serialization.Serializable

@Serializable
data class DirectionFeaturePropertiesDto(
    val summary: DirectionSummary,
    val segments: List<DirectionSegment>,
    val waypoints: IntArray?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectionFeaturePropertiesDto

        if (summary != other.summary) return false
        if (segments != other.segments) return false
        // Two null waypoint arrays count as equal, and null against an array counts as unequal.
        if (!waypoints.contentEquals(other.waypoints)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = summary.hashCode()
        result = 31 * result + segments.hashCode()
        result = 31 * result + waypoints.contentHashCode()
        return result
    }
}

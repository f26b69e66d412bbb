/*
 * Holds route coordinates as an array of DoubleArrays. Equality and hashing compare them deeply,
 * so the same numbers at every position make two instances equal.
 */
package directions

import kotlinx.serialization.Serializable

@Serializable
data class DirectionFeatureGeometryDto(
    val coordinates: Array<DoubleArray>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectionFeatureGeometryDto

        if (!coordinates.contentDeepEquals(other.coordinates)) return false

        return true
    }

    override fun hashCode(): Int {
        return coordinates.contentDeepHashCode()
    }
}

/*
 * Serializable GeoJSON directions response holding a bounding box and route features. Equality is
 * redefined so that the DoubleArray bbox is compared by content.
 */
package directions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.tulatour.service.ors.client.dto.DirectionsGeojsonDto")
data class DirectionsGeojson(
    val type: String,
    val bbox: DoubleArray,
    val features: List<DirectionFeatureDto>,
) {
    /**
     * Two instances with equal bbox elements and equal feature lists compare equal, even when
     * their arrays are distinct objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectionsGeojson

        if (!bbox.contentEquals(other.bbox)) return false
        return features == other.features
    }

    override fun hashCode(): Int {
        var result = bbox.contentHashCode()
        result = 31 * result + features.hashCode()
        return result
    }
}

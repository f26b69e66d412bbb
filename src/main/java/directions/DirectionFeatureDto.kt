/*
 * Serializable route feature. equals and hashCode are overridden because the data-class defaults
 * compare the bbox DoubleArray by reference; here it is compared by its contents.
 */
package directions

import kotlinx.serialization.Serializable

@Serializable
data class DirectionFeatureDto(
    val type: String,
    val bbox: DoubleArray,
    val geometry: DirectionFeatureGeometryDto,
    val properties: DirectionFeaturePropertiesDto,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectionFeatureDto

        if (type != other.type) return false
        if (!bbox.contentEquals(other.bbox)) return false
        if (geometry != other.geometry) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Folds each field in with factor 31, covering the same fields as equals so that equal
        // features hash equally.
        result = 31 * result + bbox.contentHashCode()
        result = 31 * result + geometry.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }
}

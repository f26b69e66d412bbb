/*
 * Serializable totals for a whole route: overall distance and duration as doubles.
 */
package directions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.tulatour.service.ors.client.dto.DirectionSummaryDto")
data class DirectionSummary(
    val distance: Double,
    val duration: Double,
)

/*
 * One serializable route segment: its total distance and duration, plus the ordered steps it
 * contains.
 */
package directions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.tulatour.service.ors.client.dto.DirectionSegmentDto")
data class DirectionSegment(
    val distance: Double,
    val duration: Double,
    val steps: List<DirectionStep>,
)

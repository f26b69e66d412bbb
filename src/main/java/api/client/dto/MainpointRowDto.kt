/*
 * Holds one JSON row: key DT_RowId maps to id, plus a mainpoint.
 */
package api.client.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MainpointRowDto(
    @SerialName("DT_RowId")
    val id: String,
    val mainpoint: MainpointDto
) {
}

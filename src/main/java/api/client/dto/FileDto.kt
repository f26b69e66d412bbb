/*
 * A single file record from the API, with JSON keys such as file_id and fileName mapped onto
 * shorter Kotlin property names.
 */
package api.client.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.tulatour.service.api.client.dto.FileDto")
data class FileDto(
    @SerialName("file_id") val id: Long,
    @SerialName("fileName") val name: String,
    @SerialName("webPath") val webPath: String,
    @SerialName("systemPath") val systemPath: String,
) {
    companion object
}

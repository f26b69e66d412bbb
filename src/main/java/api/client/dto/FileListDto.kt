/*
 * The API's file object: a JSON map with string keys whose values decode as FileDto records.
 */
package api.client.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.tulatour.service.api.client.dto.FileListDto")
data class FileListDto(
    @SerialName("file") val files: Map<String, FileDto>
) {
    companion object
}

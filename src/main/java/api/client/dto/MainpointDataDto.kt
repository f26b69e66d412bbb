/*
 * A response body holding a list of mainpoint rows under data, plus a files map that may be JSON
 * null.
 */
package api.client.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.tulatour.service.api.client.dto.MainpointDataDto")
data class MainpointDataDto(
    @SerialName("data") val data: List<MainpointRowDto>,
    @SerialName("files") val files: FileListDto?
) {
    companion object
}

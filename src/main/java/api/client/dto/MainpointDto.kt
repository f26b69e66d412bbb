/*
 * One mainpoint record: text fields, an optional route id, and creation and change times that
 * DateSerializer decodes into Timestamp values. It also holds optional media references and
 * required latitude and longitude doubles.
 */
package api.client.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp
import api.client.serializers.DateSerializer

/**
 * Note the crossed names: the key model3d fills model, while model3d_3d fills model3d.
 */
@Serializable
@SerialName("com.example.tulatour.service.api.client.dto.MainpointDto")
data class MainpointDto(
    @SerialName("name") val name: String,
    @SerialName("description") val description: String,
    @SerialName("route_id") val routeId: String?,
    @Serializable(with = DateSerializer::class)
    @SerialName("date_creation") val createdAt: Timestamp,
    @Serializable(with = DateSerializer::class)
    @SerialName("date_change") val changedAt: Timestamp,
    @SerialName("preview_image") val previewImage: String?,
    @SerialName("audio") val audio: String?,
    @SerialName("model3d") val model: String?,
    @SerialName("model3d_3d") val model3d: String?,
    @SerialName("latitude") val latitude: Double,
    @SerialName("longitude") val longitude: Double,
    @SerialName("main") val main: String?
) {
    companion object
}

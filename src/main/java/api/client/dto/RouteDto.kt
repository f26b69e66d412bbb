/*
 * Describes one route and renames its snake_case JSON keys to camelCase properties.
 */
package api.client.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp
import api.client.serializers.DateSerializer

/**
 * Both date fields are read and written through DateSerializer as Timestamp values, and
 * previewImage alone may be null.
 */
@Serializable
data class RouteDto(
    val name: String,
    val description: String,
    @SerialName("preview_image")
    val previewImage: String?,
    @SerialName("date_creation")
    @Serializable(with = DateSerializer::class)
    val createdAt: Timestamp,
    @SerialName("date_change")
    @Serializable(with = DateSerializer::class)
    val changedAt: Timestamp
)

package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A route as stored in the RouteEntity table. Its POIs are those whose routeId equals externalId.
 */
@Entity
data class RouteEntity(
    @PrimaryKey(autoGenerate = true) @JvmField var rowid: Int? = null,
    @JvmField var externalId: String?,
    @JvmField var name: String,
    @JvmField var description: String,
    @JvmField var previewImage: String?
)

package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A point of interest as stored in the PoiEntity table. rowId is null until Room assigns it on
 * insert; externalId is the backend's row id and routeId the externalId of the route it belongs to.
 * The DAO files read and write the fields directly, hence @JvmField.
 */
@Entity
data class PoiEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") @JvmField var rowId: Int? = null,
    @JvmField var externalId: String?,
    @JvmField var name: String,
    @JvmField var description: String,
    @JvmField var previewImage: String?,
    @JvmField var audioUrl: String?,
    @JvmField var latitude: Double,
    @JvmField var longitude: Double,
    @JvmField var routeId: String?,
    @JvmField var modelUrl: String?,
    @JvmField var modelName: String?,
    @JvmField var model3dUrl: String?,
    @JvmField var model3dName: String?,
    @JvmField var main: Boolean
)

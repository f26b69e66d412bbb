/*
 * Exposes the selected POI and mode flags, opens a POI's model in AR or 3D, starts model loading,
 * and closes.
 */
package app.ar.model

import android.content.Context
import entity.PoiEntity

interface ArHandler {
    val isActive: Boolean
    val isArMode: Boolean
    val currentPoi: PoiEntity?

    fun openModel(poi: PoiEntity)

    fun open3d(poi: PoiEntity)

    fun onStart(ctx: Context, model: String)

    fun close()
}

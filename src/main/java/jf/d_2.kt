package jf

import android.graphics.Bitmap
import android.graphics.PointF
import android.location.Location
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

/**
 * osmdroid's [MyLocationNewOverlay] under its minified name: follow on/off handed on to i/h,
 * which the app's overlay overrides, and the fields it uses under their letters.
 */
open class d_2(map: MapView) : MyLocationNewOverlay(map) {
    var e: Bitmap get() = mPersonBitmap; set(v) { mPersonBitmap = v }
    val u: PointF get() = mPersonHotspot
    var o: Boolean get() = enableAutoStop; set(v) { enableAutoStop = v }
    val p: Location? get() = lastFix

    open fun h() = super.disableFollowLocation()
    open fun i() = super.enableFollowLocation()
    override fun disableFollowLocation() = h()
    override fun enableFollowLocation() = i()
}

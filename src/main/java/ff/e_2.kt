/*
 * Subclasses osmdroid's Marker so letter-named code can read and write its protected fields as
 * properties and call its methods by letters. drawAt and hitTest are routed through the open
 * methods h and i, so a subclass that overrides h or i changes what is drawn and which taps hit
 * the marker. The defaults of h and i call super directly. If they called drawAt or hitTest
 * instead, the calls would recurse without end. i tests against the MapView given to the
 * constructor, not the one passed to hitTest.
 */
package ff

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.Projection
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * osmdroid's [Marker] under its minified name: its fields and methods under the letters the app's
 * markers use, and drawAt/hitTest handed on to h/i, which the markers override.
 */
open class e_2(private val view: MapView) : Marker(view) {
    var c: InfoWindow? get() = mInfoWindow; set(v) { mInfoWindow = v }
    var d: Drawable get() = mIcon; set(v) { mIcon = v }
    var e: GeoPoint get() = mPosition; set(v) { mPosition = v }
    var f: Float get() = mAnchorU; set(v) { mAnchorU = v }
    var g: Float get() = mAnchorV; set(v) { mAnchorV = v }
    var i: Float get() = mAlpha; set(v) { mAlpha = v }
    var j: OnMarkerClickListener? get() = mOnMarkerClickListener; set(v) { mOnMarkerClickListener = v }

    fun l(position: GeoPoint) = setPosition(position)
    fun j(): Boolean = isInfoWindowShown
    fun m() = showInfoWindow()
    fun k() = setDefaultIcon()
    fun c(canvas: Canvas, projection: Projection) = draw(canvas, projection)
    fun f(event: MotionEvent, mapView: MapView): Boolean = onSingleTapConfirmed(event, mapView)
    fun g(event: MotionEvent, mapView: MapView): Boolean = onTouchEvent(event, mapView)
    fun InfoWindow.a() = close()

    open fun h(canvas: Canvas, x: Int, y: Int, orientation: Float) = super.drawAt(canvas, x, y, orientation)
    override fun drawAt(canvas: Canvas, x: Int, y: Int, orientation: Float) = h(canvas, x, y, orientation)

    open fun i(event: MotionEvent): Boolean = super.hitTest(event, view)
    override fun hitTest(event: MotionEvent, mapView: MapView): Boolean = i(event)
}

package ff

import android.graphics.Canvas
import android.view.MotionEvent
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

/**
 * osmdroid's [Overlay] under its minified name: draw and the touch handlers handed on to the
 * letters the app's overlays override (b = draw, e = long press, f = single tap, g = touch).
 */
open class f_2 : Overlay() {
    open fun b(canvas: Canvas, mapView: MapView) {}
    open fun e(event: MotionEvent, mapView: MapView): Boolean = false
    open fun f(event: MotionEvent, mapView: MapView): Boolean = false
    open fun g(event: MotionEvent, mapView: MapView): Boolean = false

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        if (!shadow) b(canvas, mapView)
    }
    override fun onLongPress(event: MotionEvent, mapView: MapView): Boolean = e(event, mapView)
    override fun onSingleTapConfirmed(event: MotionEvent, mapView: MapView): Boolean = f(event, mapView)
    override fun onTouchEvent(event: MotionEvent, mapView: MapView): Boolean = g(event, mapView)
}

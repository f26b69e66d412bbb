package map.marker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import entity.PoiEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClusterOverlayTest {
    private fun poi(name: String, lat: Double, lon: Double) =
        PoiEntity(null, name, name, "", null, null, lat, lon, null, null, null, null, null, false)

    @Test
    fun nearMarkersShowAsOneClusterWithTheirCountAndATapReportsItsPoi() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val map = MapView(activity)
        activity.setContentView(map)
        val tapped = mutableListOf<String>()
        val far = poi("Kremlin", 54.25, 37.70)
        val overlay = ClusterOverlay()
        overlay.addMarkers(listOf(poi("Museum", 54.1930, 37.6170), poi("Park", 54.1934, 37.6176), far)
            .map { LabelMarker(map, it, { p -> tapped += p.name }, Color.BLACK) })
        map.overlays.add(overlay)
        map.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        map.layout(0, 0, 1080, 1920)
        map.controller.setZoom(12.0)
        map.controller.setCenter(GeoPoint(54.22, 37.65))
        map.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))

        assertEquals(listOf(2, 1), overlay.clusters.map { it.markers.size })
        assertTrue(overlay.clusters[0].leader is ClusterMarker)
        assertTrue(overlay.clusters[1].leader is LabelMarker)

        val point = map.projection.toPixels(GeoPoint(far.latitude, far.longitude), null)
        val tap = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, point.x.toFloat(), point.y - 5f, 0)
        assertTrue(overlay.onSingleTapConfirmed(tap, map))
        assertEquals(listOf("Kremlin"), tapped)
    }
}

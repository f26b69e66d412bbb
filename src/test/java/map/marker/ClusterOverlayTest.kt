/*
 * Tests ClusterOverlay on a real osmdroid MapView laid out at 1080 x 1920 and drawn once. drawn
 * wraps each POI in a LabelMarker whose tap callback records the name in tapped, adds the markers
 * to the overlay, and sets zoom and centre before drawing. The tests then check how the overlay
 * grouped the markers into clusters and which marker leads each one. They also check that a tap on
 * a single marker reaches its callback.
 */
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
    /**
     * Only the name, given twice, and the coordinates vary between test POIs.
     */
    private fun poi(name: String, lat: Double, lon: Double) =
        PoiEntity(null, name, name, "", null, null, lat, lon, null, null, null, null, null, false)

    /**
     * Filled in tap order by every marker's callback.
     */
    private val tapped = mutableListOf<String>()

    /** The markers of [pois] clustered on a 1080 x 1920 map at zoom 12 over Tula. */
    private fun drawn(vararg pois: PoiEntity): Pair<MapView, ClusterOverlay> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val map = MapView(activity)
        activity.setContentView(map)
        val overlay = ClusterOverlay()
        overlay.addMarkers(pois.map { LabelMarker(map, it, { p -> tapped += p.name }, Color.BLACK) })
        map.overlays.add(overlay)
        // MapView is measured and laid out by hand so the projection has a real size before zoom
        // and centre are set.
        map.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        map.layout(0, 0, 1080, 1920)
        map.controller.setZoom(12.0)
        map.controller.setCenter(GeoPoint(54.22, 37.65))
        // The tests read the clusters only after this draw.
        map.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        return map to overlay
    }

    @Test
    fun nearMarkersShowAsOneClusterWithTheirCountAndATapReportsItsPoi() {
        val far = poi("Kremlin", 54.25, 37.70)
        // Museum and Park lie 0.0004° of latitude and 0.0006° of longitude apart, a few dozen
        // metres, while Kremlin lies about 0.06° away from both.
        val (map, overlay) = drawn(poi("Museum", 54.1930, 37.6170), poi("Park", 54.1934, 37.6176), far)

        // The joined pair comes first and the lone marker second.
        assertEquals(listOf(2, 1), overlay.clusters.map { it.markers.size })
        // A multi-marker cluster is led by a ClusterMarker, while a lone marker leads its own
        // cluster.
        assertTrue(overlay.clusters[0].leader is ClusterMarker)
        assertTrue(overlay.clusters[1].leader is LabelMarker)

        val point = map.projection.toPixels(GeoPoint(far.latitude, far.longitude), null)
        // An UP event 5 px above the marker's anchor point on the screen.
        val tap = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, point.x.toFloat(), point.y - 5f, 0)
        // true means the overlay handled the tap.
        assertTrue(overlay.onSingleTapConfirmed(tap, map))
        assertEquals(listOf("Kremlin"), tapped)
    }

    @Test
    fun markersFurtherApartOnScreenThanAClusterAreNotJoinedUpright() {
        // 0.028° of latitude is 3.1 km on the ground but 5.3 km of the Mercator map at 54°, more than
        // the 100 dp (3.8 km at zoom 12) a cluster spans
        val (_, overlay) = drawn(poi("Tower", 54.200, 37.60), poi("Church", 54.228, 37.60))
        // Each marker must end up in its own cluster.
        assertEquals(listOf(1, 1), overlay.clusters.map { it.markers.size })
    }
}

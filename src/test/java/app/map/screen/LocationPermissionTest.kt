/*
 * Tests MapScreen's location button through MapScreenFixture. A first tap asks the system for fine
 * location; after a denial, or when the platform says a rationale is due, a tap shows the
 * rationale text. Granting both location permissions and showing the screen again adds the
 * my-location overlay.
 */
package app.map.screen

import android.Manifest
import android.app.Application
import compose.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MapScreen's location button: its rationale, and the location overlay once granted. */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionTest : MapScreenFixture() {
    @Test
    fun withLocationDeniedTheButtonShowsTheRationaleAndGrantedTheLocationOverlayIsAdded() {
        val app = context as Application
        val rationale = "Разрешите приложению доступ к геолокации"
        // Set before the first tap, so that tap already shows the rationale.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        show(listOf(poi("Museum", "Arms", 54.1930, 37.6170)))
        assertFalse(map().overlays.any { it is MyLocationNewOverlay })
        tapLocationButton()
        settle { rationale in activity.texts() }
        assertTrue(rationale in activity.texts())

        // The grant takes effect on the next show, which builds a fresh activity and screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        show(listOf(poi("Museum", "Arms", 54.1930, 37.6170)))
        assertTrue(map().overlays.any { it is MyLocationNewOverlay })
    }
}

@RunWith(RobolectricTestRunner::class)
class LocationDeniedTest : MapScreenFixture() {
    @Test
    fun afterADeniedRequestTheButtonShowsTheRationaleAndAsksNothing() {
        val rationale = "Разрешите приложению доступ к геолокации"
        show(listOf(poi("Museum", "Arms", 54.1930, 37.6170)))
        tapLocationButton()
        settle()
        val request = shadowOf(activity).lastRequestedPermission
        // The first tap asks for fine location.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        denyLastRequest()

        tapLocationButton()
        settle { rationale in activity.texts() }
        assertTrue(rationale in activity.texts())
        // The same request object is still the last one, so the second tap asked nothing; the
        // rationale appears even though this test never sets the shadow's rationale flag.
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }
}

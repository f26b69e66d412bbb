package app.map.screen

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import compose.semanticsNodes
import compose.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 13 on the map screen, with MapScreenTest's setup. */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionTest : MapScreenFixture() {
    @Test
    fun withLocationDeniedTheButtonShowsTheRationaleAndGrantedTheLocationOverlayIsAdded() {
        val app = context as Application
        val rationale = "Разрешите приложению доступ к геолокации"
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        show(listOf(poi("Museum", "Arms", 54.1930, 37.6170)))
        assertFalse(map().overlays.any { it is MyLocationNewOverlay })
        activity.semanticsNodes().last { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.top > 64f && it.boundsInRoot.bottom < 200f }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { rationale in activity.texts() }
        assertTrue(rationale in activity.texts())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        show(listOf(poi("Museum", "Arms", 54.1930, 37.6170)))
        assertTrue(map().overlays.any { it is MyLocationNewOverlay })
    }
}

/*
 * Hosts MapScreen in a Robolectric ComponentActivity with the services MainActivity registers,
 * over POIs and routes inserted into the app's Db, and drives it through Compose semantics and the
 * osmdroid views. show registers the services, fills the Db, pauses the choreographer so frames
 * advance only with the clock, composes the screen, and settles until the map view model has
 * loaded the POIs. The other helpers find rows, tap markers or the location button, deny
 * permission requests and pump the looper.
 */
package app.map.screen

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.directions.DirectionsViewModel
import app.directions.MapViewModel
import app.map.MapState
import app.util.RouteResult
import com.dralador.tulatour.service.database.Db
import compose.idleFrames
import compose.semanticsNodes
import compose.texts
import entity.PoiEntity
import entity.RouteEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import map.marker.ClusterOverlay
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import ors.client.OrsClient
import ors.client.OrsClientModule
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import serviceprovider.ProvideServiceProvider
import y6.AppTheme

/** MapScreen in an activity, with the services MainActivity registers for it, over POIs stored in the app's Db. */
abstract class MapScreenFixture {
    /**
     * Clickable nodes with a text exactly equal to [name]; a text that merely contains [name] does
     * not count.
     */
    protected fun rows(name: String) = activity.semanticsNodes().filter {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == name } &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }

    protected val context = ApplicationProvider.getApplicationContext<Context>()
    protected lateinit var activity: ComponentActivity
    /**
     * Kept so denyLastRequest can pause and resume this same activity.
     */
    private lateinit var controller: ActivityController<ComponentActivity>
    /**
     * Counts the default checks in settle; reset at the start of each settle call.
     */
    private var frames = 0

    /**
     * Each POI gets a null id and no model, image or other URLs; routeId links it to a
     * RouteEntity's key, as "r1" does in RouteSheetTest.
     */
    protected fun poi(name: String, description: String, lat: Double, lon: Double, routeId: String? = null) =
        PoiEntity(null, name, name, description, null, null, lat, lon, routeId, null, null, null, null, false)

    /** MapScreen with the services MainActivity registers for it, over POIs and routes stored in the app's Db. */
    protected fun show(pois: List<PoiEntity>, routes: List<RouteEntity> = emptyList(), state: MapState = MapState.Idle) {
        val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Each show call registers a fresh set of services, with both view models built on
        // MainScope.
        val provider = p1.l_2.x { registry ->
            registry.register(context, Context::class)
            registry.register(prefs, SharedPreferences::class)
            registry.registerFactory(Db::class, Db.factory)
            registry.registerFactory(OrsClient::class, OrsClientModule("token", "https://api.openrouteservice.org/"))
            registry.registerViewModel(MapViewModel::class) { MapViewModel(MainScope(), it[Db::class]) }
            registry.registerViewModel(DirectionsViewModel::class) { DirectionsViewModel(MainScope(), it[OrsClient::class], it[Db::class]) }
        }
        // The Db comes from the same provider the screen gets, so the inserted rows are the ones
        // it loads.
        val db = provider[Db::class]
        // runBlocking completes all inserts before the activity is built.
        runBlocking {
            pois.forEach { db.poiDao().insert(it) }
            routes.forEach { db.routeDao().insert(it) }
        }
        // Frames run only as the clock advances, so the cursor and the spinners' endless animations can't hold the looper.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // in touch mode, as on a phone, so no field takes the focus at start
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { AppTheme { ProvideServiceProvider(provider) { MapScreen(state) } } }
        // The first settle lets the screen compose, the second waits up to 10 s for MapViewModel
        // to report the POIs loaded, and the third gives the markers 21 more passes.
        settle()
        settle { ViewModelProvider(activity)[MapViewModel::class.java].state.pois is RouteResult.Success }
        settle()
    }

    /** Denies the last permission request as Android does: the activity pauses, gets the result and resumes. */
    @Suppress("DEPRECATION")
    protected fun denyLastRequest() {
        // Throws if nothing has been requested.
        val request = shadowOf(activity).lastRequestedPermission!!
        // Pausing and then resuming mirrors the system permission dialog covering the activity.
        controller.pause()
        // Every permission is answered with -1, which is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        controller.resume()
        settle()
    }

    /**
     * Takes the last clickable node lying wholly between 64 and 200 px from the top, which in this
     * layout is the location button; moving it out of that band breaks the lookup.
     */
    protected fun tapLocationButton() = activity.semanticsNodes()
        .last { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.top > 64f && it.boundsInRoot.bottom < 200f }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** Taps [name]'s marker with the map at zoom 18 on it. */
    protected fun tapMarker(name: String) {
        // Throws unless exactly one label marker carries [name].
        val poi = clusters().markers.filterIsInstance<map.marker.LabelMarker>().single { it.entity.name == name }
        // Zoom 18 centred on the POI leaves it alone in its cluster, which the single lookup below
        // requires.
        map().controller.setZoom(18.0)
        map().controller.setCenter(poi.position)
        idleFrames()
        // The map is drawn once before the overlay's clusters are read.
        drawMap()
        val cluster = clusters().clusters.single { it.markers.size == 1 && it.leader == poi }
        val point = map().projection.toPixels(cluster.leader.position, null)
        // The ACTION_UP lands 5 px above the marker's anchor and goes straight to
        // onSingleTapConfirmed, which must report it handled.
        val tap = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, point.x.toFloat(), point.y - 5f, 0)
        assertTrue(clusters().onSingleTapConfirmed(tap, map()))
        // Three rounds of frames let the selected POI's card compose.
        repeat(3) { idleFrames() }
    }

    /** Lets the Db's background work and the screen's frames run until [done] holds (10 s at most). */
    protected fun settle(done: () -> Boolean = { frames++ > 20 }) {
        frames = 0
        // If done already holds on entry, the deadline is now and the loop runs once. The default
        // check is false for the entry call and for 20 loop checks, so it stops after 21 passes:
        // about 1 s of real time and 21 × 16 = 336 ms of looper time.
        val end = System.currentTimeMillis() + (if (done()) 0 else 10000)
        do {
            // The real sleep gives the Db's background threads time; idleFor runs due looper work
            // and, with the choreographer paused, one 16 ms frame.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        } while (!done() && System.currentTimeMillis() < end)
    }

    /**
     * Returns the view and all its descendants, depth first, with each parent before its children.
     */
    protected fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())
    protected inline fun <reified T : View> View.all(): List<T> = views().filterIsInstance<T>()

    /**
     * Throws unless the window holds exactly one MapView.
     */
    protected fun map() = activity.window.decorView.all<MapView>().single()
    protected fun clusters() = map().overlays.filterIsInstance<ClusterOverlay>().single()
    /**
     * Texts of Android TextViews in the window, such as the POI description.
     */
    protected fun viewTexts() = activity.window.decorView.all<TextView>().map { it.text.toString() }

    protected fun drawMap() {
        val map = map()
        // createBitmap rejects a zero width or height, so a map that has not been measured is
        // drawn on a 1×1 bitmap.
        map.draw(Canvas(Bitmap.createBitmap(map.width.coerceAtLeast(1), map.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }
}

@RunWith(RobolectricTestRunner::class)
class MapScreenTest : MapScreenFixture() {
    @Test
    fun markersShowAndTappingOneSelectsItsPoiWithItsDescription() {
        // The Markdown emphasis in "Old *arms*" must show as plain "Old arms" in the TextView.
        show(listOf(poi("Museum", "Old *arms*", 54.1930, 37.6170), poi("Kremlin", "Walls and towers", 54.2000, 37.6300)))
        settle { clusters().markers.size == 2 }
        // Sorted because the overlay's marker order is not part of the check.
        assertEquals(listOf("Kremlin", "Museum"), clusters().markers.map { (it as map.marker.LabelMarker).entity.name }.sorted())
        tapMarker("Museum")

        assertTrue("Museum" in activity.texts())
        assertTrue(viewTexts().any { it.startsWith("Old arms") })
    }

    @Test
    fun typingPartOfANameListsMatchingPoisAndPickingOneShowsItOnTheMap() {
        show(listOf(poi("Museum of Arms", "Old arms", 54.1930, 37.6170), poi("Kremlin", "Walls", 54.2000, 37.6300)))
        // The first node that accepts SetText is taken as the search field.
        val field = activity.semanticsNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        settle()
        // "seum" is a middle part of "Museum of Arms" but not of "Kremlin", so only one row is
        // listed.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("seum"))
        settle { rows("Museum of Arms").isNotEmpty() }
        val row = rows("Museum of Arms").single()
        // A non-zero size shows that the row is laid out, not just present in semantics.
        assertTrue(row.size.width > 0 && row.size.height > 0)
        assertTrue(rows("Kremlin").isEmpty())

        row.config[SemanticsActions.OnClick].action!!.invoke()
        // the map animates to the POI
        settle { Math.abs(map().mapCenter.latitude - 54.1930) < 0.001 && Math.abs(map().mapCenter.longitude - 37.6170) < 0.001 }
        assertEquals(54.1930, map().mapCenter.latitude, 0.001)
        assertEquals(37.6170, map().mapCenter.longitude, 0.001)
    }
}

/** Each further test in a class (and so a JVM) of its own: a class's later Compose test here may see no recomposition. */
@RunWith(RobolectricTestRunner::class)
class FirstStartFramingTest : MapScreenFixture() {
    @Test
    fun theFirstStartFramesThePoisOnceTheyLoad() {
        // The expected centre is the midpoint of the two POIs: (54.1930 + 54.2000) / 2 = 54.1965
        // and (37.6170 + 37.6300) / 2 = 37.6235, with the zoom above 10.
        show(listOf(poi("Museum", "", 54.1930, 37.6170), poi("Kremlin", "", 54.2000, 37.6300)))
        assertEquals(54.1965, map().mapCenter.latitude, 0.001)
        assertEquals(37.6235, map().mapCenter.longitude, 0.001)
        assertTrue(map().zoomLevelDouble > 10)
    }
}

@RunWith(RobolectricTestRunner::class)
class RouteSheetTest : MapScreenFixture() {
    @Test
    fun aRoutesSheetListsItsPoisInOrder() {
        val route = RouteEntity(null, "r1", "Around the walls", "Two stops", null)
        // Tower and Church belong to route r1 and Museum to none, so the sheet must list two
        // stops.
        show(listOf(poi("Tower", "", 54.1930, 37.6170, "r1"), poi("Church", "", 54.1940, 37.6180, "r1"), poi("Museum", "", 54.2000, 37.6300)), listOf(route))
        settle { rows("Around the walls").isNotEmpty() }
        rows("Around the walls").first().config[SemanticsActions.OnClick].action!!.invoke()
        settle { "1." in activity.texts() }

        val texts = activity.texts()
        // The four texts starting at "1." must be number, name, number, name, in the order the
        // POIs were inserted.
        assertEquals(listOf("1.", "Tower", "2.", "Church"), texts.subList(texts.indexOf("1."), texts.indexOf("1.") + 4))
        // There is no third entry, so Museum is left out.
        assertFalse("3." in texts)
    }
}

@RunWith(RobolectricTestRunner::class)
class ArCameraDeniedTest : MapScreenFixture() {
    @Test
    fun afterTheCameraWasDeniedArShowsTheRationaleAndAsksNothing() {
        // The model URL and name give the card the AR row tapped below.
        show(listOf(poi("Gates", "", 54.1930, 37.6170).copy(modelUrl = "http://localhost/gates.glb", modelName = "gates.glb")))
        settle { clusters().markers.size == 1 }
        tapMarker("Gates")
        rows("AR").last().config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val request = shadowOf(activity).lastRequestedPermission
        // Exactly the camera, nothing else.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // after a denial Android asks the app to show its rationale
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        denyLastRequest()

        rows("AR").last().config[SemanticsActions.OnClick].action!!.invoke()
        settle { "Разрешите приложению доступ к камере" in activity.texts() }
        assertTrue("Разрешите приложению доступ к камере" in activity.texts())
        // The second tap made no new request.
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }
}

@RunWith(RobolectricTestRunner::class)
class PoiImageTest : MapScreenFixture() {
    @Test
    fun aPoisImageLoadsAndShowsBetweenItsButtonsAndItsDescription() {
        val image = "file://" + java.io.File("stubs/data/files/kremlin.png").absolutePath
        show(listOf(poi("Tower", "Walls and towers", 54.1930, 37.6170).copy(previewImage = image)))
        settle { clusters().markers.size == 1 }
        tapMarker("Tower")
        // two 8 dp spacers and the image
        fun gap() = activity.window.decorView.all<TextView>().single { it.text.startsWith("Walls") }
            .let { IntArray(2).apply(it::getLocationInWindow)[1] } - rows("Маршрут").last().let { it.positionInWindow.y + it.size.height }
        // gap() is the description TextView's top minus the bottom of the last "Маршрут" row, in
        // window pixels; over 100 px means the image has loaded and been laid out between them.
        settle { gap() > 100 }
        assertTrue("gap ${gap()}", gap() > 100)
    }
}

/*
 * Tests the map screen's directions panel against the ors.py script, which runs as a child process
 * on a free port whose address is written to the app's prefs before each test. DirectionsFixture
 * adds helpers that find the three profile buttons by their duration texts and read the ends of
 * the drawn route line. Each test shows POIs through MapScreenFixture.show and waits with settle
 * until the durations leave "-", then taps buttons and rows. The cases cover a main POI as the
 * start, the device location as the start, a stopped server, and a route to a second tapped POI.
 */
package app.map.screen

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.arcore.MapItem
import app.map.MapState
import compose.semanticsNodes
import compose.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map screen's directions panel on the ORS stand-in (stubs/ors.py). */
abstract class DirectionsFixture : MapScreenFixture() {
    /**
     * Started anew before each test and destroyed after it.
     */
    private lateinit var ors: Process
    /**
     * The destination in most tests here; its coordinates 54.1930, 37.6170 reappear in the route
     * line and the maps link checked below.
     */
    protected val museum = poi("Museum", "Old arms", 54.1930, 37.6170)

    @Before
    fun startOrs() {
        // With --port 0 the script picks a free port and announces it as its first stdout line,
        // "PORT <n>".
        ors = ProcessBuilder("python3", "stubs/ors.py", "--port", "0").start()
        // readLine blocks until that line is printed, so the test waits for the script to report
        // its port.
        val port = ors.inputStream.bufferedReader().readLine().removePrefix("PORT ")
        // commit writes synchronously, so the URL is stored before show builds the screen.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("ors_url", "http://127.0.0.1:$port/").commit()
    }

    @After
    fun stopOrs() = ors.destroy()

    /**
     * Unlike destroy, this waits for the process to exit, so no server answers on that port once
     * the screen is shown.
     */
    protected fun stopServer() = ors.destroyForcibly().waitFor()

    /** The car, bike and foot buttons, left to right, by the texts they show. */
    protected fun profiles() = activity.semanticsNodes().filter {
        // The band above 200 px and a text that is "-" or contains a digit single out the profile
        // buttons: "-" before a duration arrives, a time once it has.
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top < 200f &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "-" || t.text.any(Char::isDigit) }
    }.sortedBy { it.boundsInRoot.left }

    /**
     * One string per button, its texts joined with ", "; "-" means that profile has no duration.
     */
    protected fun durations() = profiles().map { it.config[SemanticsProperties.Text].joinToString { t -> t.text } }

    /** The route line the map draws, as (latitude, longitude) of its ends. */
    protected fun routeLine() = map().overlays.filterIsInstance<Polyline>().singleOrNull()?.actualPoints?.let { listOf(it.first(), it.last()) }
}

@RunWith(RobolectricTestRunner::class)
class DirectionsTest : DirectionsFixture() {
    @Test
    fun fromAChosenStartThePanelShowsDurationsAndTheChosenRouteItsLineStepsAndExternalMaps() {
        // main = true makes Glamping the panel's start, as the route line's first point at 54.1800
        // confirms below.
        val glamping = poi("Glamping", "Tents", 54.1800, 37.6000).apply { main = true }
        show(listOf(glamping, museum), state = MapState.Focused(MapItem.PoiItem(museum)))
        settle { durations().size == 3 && "-" !in durations() }
        assertTrue("Глэмпинг" in activity.texts())
        // The bike button is second from the left; its duration is kept to find the chosen route's
        // summary.
        val bike = durations()[1]

        profiles()[1].config[SemanticsActions.OnClick].action!!.invoke()
        // The chosen route's duration appears as a text of its own with a trailing space, distinct
        // from the button's text.
        settle { routeLine() != null && "$bike " in activity.texts() }
        val (start, end) = routeLine()!!
        // The line starts at Glamping's latitude and ends at the museum's longitude, to within
        // 1e-4 degrees.
        assertEquals(54.1800, start.latitude, 1e-4)
        assertEquals(37.6170, end.longitude, 1e-4)
        // The distance is shown in parentheses in km with one decimal, in the form "(2.4 км)".
        assertTrue(activity.texts().any { Regex("""\(\d+\.\d км\)""").matches(it) })

        rows("Шаги").single().config[SemanticsActions.OnClick].action!!.invoke()
        settle { "Закрыть" in activity.texts() }
        // one leg, whose two steps (go, arrive) are unnamed
        assertEquals(2, activity.texts().count { it == "-" })

        rows("Открыть маршрут в картах").single().config[SemanticsActions.OnClick].action!!.invoke()
        // The maps intent is started through the application context, so the application's shadow
        // records it.
        val intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The destination is the museum, written as 54.193,37.617, and the travel mode matches the
        // bike profile chosen above.
        assertTrue(intent.data.toString().endsWith("destination=54.193,37.617&travelmode=bicycling"))
    }
}

/** Each directions test in a class (and so a JVM) of its own: after another test in the JVM the panel's start never settles. */
@RunWith(RobolectricTestRunner::class)
class DirectionsFromMyPositionTest : DirectionsFixture() {
    @Test
    fun fromMyPositionThePanelShowsTheDurations() {
        // Both location permissions are granted before show, so the screen has them from its
        // start.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        show(listOf(museum), state = MapState.Focused(MapItem.PoiItem(museum)))
        // The position is simulated only after show, once the screen is up.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 54.2100; longitude = 37.6400; accuracy = 5f })
        settle { durations().size == 3 && "-" !in durations() }
        assertTrue("Моё местоположение" in activity.texts())
        // The route line starts at the simulated position.
        assertEquals(54.2100, routeLine()!!.first().latitude, 1e-4)
    }
}

@RunWith(RobolectricTestRunner::class)
class DirectionsServerDownTest : DirectionsFixture() {
    @Test
    fun withTheServerDownThePanelShowsTheError() {
        // Waits for the exit before show, so every directions request fails.
        stopServer()
        val glamping = poi("Glamping", "Tents", 54.1800, 37.6000).apply { main = true }
        show(listOf(glamping, museum), state = MapState.Focused(MapItem.PoiItem(museum)))
        settle { "Ошибка построения маршрута. Попробуйте позже" in activity.texts() }
        assertTrue("Ошибка построения маршрута. Попробуйте позже" in activity.texts())
        // All three profiles stay at "-".
        assertEquals(listOf("-", "-", "-"), durations())
    }
}

@RunWith(RobolectricTestRunner::class)
class SecondPoiDirectionsTest : DirectionsFixture() {
    @Test
    fun aSecondPoisRouteButtonRoutesToThatPoi() {
        val glamping = poi("Glamping", "Tents", 54.1800, 37.6000).apply { main = true }
        // No state is passed, so the screen starts idle and the route is opened from a tapped
        // marker.
        show(listOf(glamping, museum, poi("Church", "Domes", 54.2000, 37.6300)))
        tapMarker("Museum")
        tapMarker("Church")
        // last() takes the route button of the POI tapped most recently, Church.
        rows("Маршрут").last().config[SemanticsActions.OnClick].action!!.invoke()
        settle { durations().size == 3 && "-" !in durations() }
        profiles()[0].config[SemanticsActions.OnClick].action!!.invoke()
        settle { routeLine() != null }
        // routeLine()!![1] is the line's end, which must be Church, not Museum.
        assertEquals(54.2000, routeLine()!![1].latitude, 1e-4)
        assertEquals(37.6300, routeLine()!![1].longitude, 1e-4)
    }
}

/*
 * Runs OrsClient against the stubs/ors.py server, started per test on a free port. client() writes
 * the stub's address under "ors_url" and registers the preferences and OrsClientModule with a
 * registry, as MainActivity does. It then fetches the client from the provider. The tests request
 * directions for three points by profile and expect failures to surface as exceptions.
 */
package ors.client

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import directions.DirectionsRequest
import directions.TravelProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The ORS client as MainActivity registers it, against stubs/ors.py. */
@RunWith(RobolectricTestRunner::class)
class OrsClientTest {
    private lateinit var server: Process
    private var port = 0
    /**
     * Each point is longitude then latitude, near Tula.
     */
    private val points = listOf(doubleArrayOf(37.6175, 54.1931), doubleArrayOf(37.6000, 54.2000), doubleArrayOf(37.5800, 54.1700))

    @Before
    fun startServer() {
        // The stub's stderr goes to the test output; port 0 lets it take any free port.
        server = ProcessBuilder("python3", "stubs/ors.py", "--port", "0").redirectError(ProcessBuilder.Redirect.INHERIT).start()
        // Blocks until the stub prints "PORT n".
        port = server.inputStream.bufferedReader().readLine().removePrefix("PORT ").toInt()
    }

    @After
    fun stopServer() {
        server.destroy()
        // Waits for the process to exit, so a request sent after this must fail. It also runs
        // again from @After in the test that stops the server itself.
        server.waitFor()
    }

    /** The provider MainActivity builds: preferences "prefs" with "ors_url" set, OrsClient from OrsClientModule. */
    private fun client(): OrsClient {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // commit is synchronous, so the address is stored before the provider builds the client.
        prefs.edit().putString("ors_url", "http://127.0.0.1:$port/").commit()
        val provider = p1.l_2.x { registry ->
            registry.register(prefs, SharedPreferences::class)
            // The base URL passed here is the public service's, while the "ors_url" preference
            // written above points at the stub.
            registry.registerFactory(OrsClient::class, OrsClientModule("token", "https://api.openrouteservice.org/"))
        }
        return provider[OrsClient::class]
    }

    @Test
    fun routesThroughThePointsWithDurationsByProfile() = runBlocking {
        val client = client()
        val routes = listOf(TravelProfile.DRIVING_CAR, TravelProfile.CYCLING_ROAD, TravelProfile.FOOT_WALKING)
            .map { DirectionsGeojsonRequest(client, it, DirectionsRequest(points))() }
        val durations = routes.map { it.features[0].properties.summary.duration }
        assertTrue("car < bike < foot: $durations", durations[0] < durations[1] && durations[1] < durations[2])
        assertTrue("requests logged under the app's tag", ShadowLog.getLogsForTag("OrsClient").isNotEmpty())
        for (route in routes) {
            // Each route's geometry must equal the requested points, in order.
            assertArrayEquals(points.toTypedArray(), route.features[0].geometry.coordinates)
        }
    }

    @Test
    fun badRequestAndServerDownThrow() = runBlocking {
        val client = client()
        try {
            // A single point is rejected. fail() throws an AssertionError, which catch (Exception)
            // does not catch, so a request that succeeds still fails the test.
            DirectionsGeojsonRequest(client, TravelProfile.FOOT_WALKING, DirectionsRequest(points.take(1)))(); fail()
        } catch (e: Exception) {
        }
        // With the stub stopped, the next request has nowhere to connect.
        stopServer()
        try {
            DirectionsGeojsonRequest(client, TravelProfile.FOOT_WALKING, DirectionsRequest(points))(); fail()
        } catch (e: Exception) {
        }
    }
}

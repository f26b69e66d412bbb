/*
 * Runs the map's AR handler end to end under Robolectric, against a local HTTP server that streams
 * a 2.5 MiB model slowly in eight parts. mapScreen composes the handler the way the map screen
 * does, and a test then calls openModel or open3d. runUntil pumps the main looper and records
 * every text shown, and viewer picks up the started intent and reads what ModelViewerActivity
 * displays. The server's ETag and Cache-Control answers let the tests check revalidation for AR
 * and freshness for 3D by counting requests and full bodies.
 */
package app.ar.model

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.arcore.ArCoreAvailability
import app.arcore.ArCoreInstallChecker
import app.arcore.RememberArCoreStateLambda
import app.ui.status.SnackbarHost
import com.dralador.tulatour.R
import com.sun.net.httpserver.HttpServer
import compose.idleFrames
import compose.texts
import entity.PoiEntity
import modelviewer.ModelViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import y6.AppTheme
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The map's AR and 3D buttons call the handler that rememberArHandler builds; its dialog downloads the model. */
@RunWith(RobolectricTestRunner::class)
class ArHandlerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * 2*1024*1024 + 512*1024 = 2,621,440 bytes, that is 2.5 MiB, and each byte is its own index
     * truncated to a byte.
     */
    private val model = ByteArray(2 * 1024 * 1024 + 512 * 1024) { it.toByte() }
    /**
     * Every path the server is asked for, in order; the server thread appends while the test
     * thread reads, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Appended only after the last part is written, so a 304 or 404 never lands here.
     */
    private val bodiesSent = CopyOnWriteArrayList<String>()
    private lateinit var server: HttpServer
    private lateinit var activity: ComponentActivity
    private lateinit var handler: ArHandler
    /**
     * Accumulates across every runUntil call in a test, so a progress text that showed only
     * briefly can still be asserted afterwards.
     */
    private val seen = mutableSetOf<String>()

    @Before
    fun setUp() {
        // Runs the androidx.startup initializers under the app's provider authority before any
        // screen is composed.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dralador.tulatour.androidx-startup")
        // Serves the two models slowly, in parts, with an ETag (the 3D one fresh for 10 minutes); 304 to a matching If-None-Match; 404 to anything else
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Requests are handled on the server's own thread, not the main looper, so downloads
        // proceed while the test sleeps in runUntil.
        server.createContext("/upload/") { exchange ->
            val path = exchange.requestURI.path
            requests += path
            when {
                // Any other name, such as missing.glb, gets a 404 with no body (length -1).
                path !in setOf("/upload/gates.glb", "/upload/gates-3d.glb") -> exchange.sendResponseHeaders(404, -1)
                // Only the exact quoted tag v1 matches; the 304 carries no body, so bodiesSent is
                // left untouched.
                exchange.requestHeaders.getFirst("If-None-Match") == "\"v1\"" -> exchange.sendResponseHeaders(304, -1)
                else -> {
                    exchange.responseHeaders.add("ETag", "\"v1\"")
                    // The 3D file may be reused for 600 s without asking, while the AR file must
                    // be revalidated each time; this is why a second AR open costs a request and a
                    // second 3D open does not.
                    exchange.responseHeaders.add("Cache-Control", if (path.endsWith("-3d.glb")) "private, max-age=600" else "no-cache")
                    exchange.sendResponseHeaders(200, model.size.toLong())
                    // Eight writes of 327,680 bytes, at offsets 0, 327,680 … 2,293,760, cover the
                    // file exactly; the 60 ms pauses stretch a download to about half a second, so
                    // the progress text renders several times.
                    for (part in 0 until 8) {
                        exchange.responseBody.write(model, part * model.size / 8, model.size / 8)
                        exchange.responseBody.flush()
                        Thread.sleep(60)
                    }
                    bodiesSent += path
                }
            }
            // Closing ends the response in every branch, including 404 and 304.
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * The port is read back from the server because it was bound to port 0 and given a free one by
     * the system.
     */
    private fun url(name: String) = "http://127.0.0.1:${server.address.port}/upload/$name"

    /**
     * The AR model is served under [model], and the 3D model is always gates-3d.glb; missing.glb
     * gives an AR URL that the server answers with 404.
     */
    private fun poi(model: String) = PoiEntity(
        7, "7", "Gates", "The gates", null, null, 54.19, 37.61, "1", url(model), model, url("gates-3d.glb"), "gates-3d.glb", true
    )

    /** The map screen's part: the handler remembered there, its dialog, under the app's snackbar host. */
    private fun mapScreen(camera: Boolean, refusedBefore: Boolean = false) {
        // Granted on the application before the activity exists, so the activity sees it from its
        // start.
        if (camera) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // With refusedBefore, the platform reports that a rationale is due for the camera, as it
        // does after an earlier refusal.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, refusedBefore)
        activity.setContent {
            // ARCore's availability as MapScreen polls it
            val availability = remember { mutableStateOf(ArCoreAvailability.UNKNOWN_CHECKING) }
            LaunchedEffect(activity, block = RememberArCoreStateLambda(availability, activity))
            val arCore = ArCoreInstallChecker(availability.value, activity)
            AppTheme { SnackbarHost { handler = rememberArHandler(arCore); ArHandlerContent(handler) } }
        }
        // handler is assigned during composition, so these frames must run before a test calls it.
        idleFrames()
    }

    /** Runs the main looper until [done], noting every text the screen shows meanwhile. */
    private fun runUntil(done: () -> Boolean) {
        // Gives up silently after 60 s; the caller's next assertion then fails instead.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Texts are sampled before the check, so the frame that satisfies done is also
            // recorded.
            seen += activity.texts()
            if (done()) return
            // Advances 10 ms of looper time for frames and posted work; the real 10 ms sleep
            // leaves room for the download and server threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Waits for the dialog to hand the file on, then starts the viewer as Android would and returns what it shows. */
    private fun viewer(): String {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so each viewer call waits for a new
        // start.
        runUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        // A timeout leaves started null and fails here; otherwise the viewer is built with the
        // very intent the dialog sent.
        val viewer = Robolectric.buildActivity(ModelViewerActivity::class.java, started!!).setup().get()
        // The content view's first child is read as a TextView; its text names the mode, the file
        // and the byte count, e.g. "AR: gates.glb, 2621440 bytes".
        return (viewer.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text.toString()
    }

    /**
     * Four of eight parts is 1,310,720 bytes (1.25 MiB) of 2.5 MiB, and the expected text is "1 MB
     * из 2 MB", so progress is expected in whole megabytes, with the total shown as 2.
     */
    @Test
    fun arWithCameraDownloadsWithProgressInMbThenOpensTheViewerAndServesASecondOpenFromTheCache() {
        mapScreen(camera = true)
        handler.openModel(poi("gates.glb"))
        assertEquals("AR: gates.glb, ${model.size} bytes", viewer())
        assertTrue("Модель загружается" in seen)
        assertTrue(seen.toString(), "Загружено 1 MB из 2 MB" in seen)

        // After the viewer starts, further frames must close the dialog before the loading text is
        // gone.
        idleFrames()
        assertFalse("Модель загружается" in activity.texts())
        handler.openModel(poi("gates.glb"))
        assertEquals("AR: gates.glb, ${model.size} bytes", viewer())
        // The second open still reaches the server because the AR file is no-cache, but its
        // matching ETag gets a 304, so only one body is ever sent.
        assertEquals(listOf("/upload/gates.glb", "/upload/gates.glb"), requests)
        assertEquals(listOf("/upload/gates.glb"), bodiesSent)
    }

    /**
     * Without a grant and with refusedBefore set, the handler shows the camera rationale instead
     * of asking the system or downloading.
     */
    @Test
    fun arWithTheCameraRefusedShowsTheRationaleAndDownloadsNothing() {
        mapScreen(camera = false, refusedBefore = true)
        handler.openModel(poi("gates.glb"))
        idleFrames()
        assertTrue("Разрешите приложению доступ к камере" in activity.texts())
        assertFalse("Модель загружается" in activity.texts())
        assertNull(shadowOf(activity).lastRequestedPermission)
        // Nothing at all was fetched.
        assertTrue(requests.isEmpty())
    }

    /**
     * 3D needs no camera, and a second open within the 600 s max-age is served without a request,
     * so the server sees the path only once.
     */
    @Test
    fun threeDOpensItsModelWithoutTheCameraAndWhileFreshReopensItWithoutARequest() {
        mapScreen(camera = false)
        handler.open3d(poi("gates.glb"))
        assertEquals("THREE_D: gates-3d.glb, ${model.size} bytes", viewer())
        assertNull(shadowOf(activity).lastRequestedPermission)
        idleFrames()
        handler.open3d(poi("gates.glb"))
        assertEquals("THREE_D: gates-3d.glb, ${model.size} bytes", viewer())
        assertEquals(listOf("/upload/gates-3d.glb"), requests)
    }

    @Test
    fun aFailedDownloadShowsTheErrorNotTheViewer() {
        mapScreen(camera = true)
        handler.openModel(poi("missing.glb"))
        val error = activity.getString(R.string.common_error_happened)
        // missing.glb draws a 404; the test waits for the app's generic error string, then expects
        // the download error text and no started activity.
        runUntil { error in activity.texts() }
        assertTrue("Failed to download file" in activity.texts())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

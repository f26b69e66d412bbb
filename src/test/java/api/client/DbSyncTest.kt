/*
 * Checks the backend-to-database sync end to end under Robolectric. Each test starts a Python stub
 * server over JSON written into a temporary folder, builds a service registry around its URL, and
 * drives the sync through MainViewModel, DbSyncService.syncNow or DbSyncWorker. Assertions then
 * read Room through the registered Db, along with WorkManager and SharedPreferences. serve has to
 * run before provider, since provider stores the URL that serve returns.
 */
package api.client

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.main.MainViewModel
import app.util.RouteResult
import com.dralador.tulatour.service.api.client.DbSyncWorker
import com.dralador.tulatour.service.database.Db
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

/** The sync of routes and POIs from the backend, against stubs/backend.py serving data written here, wired as MainActivity wires it. */
@RunWith(RobolectricTestRunner::class)
class DbSyncTest {
    /**
     * A fresh folder per test holds route.json, mainpoint.json and the files directory the stub
     * serves.
     */
    @get:Rule
    val data = TemporaryFolder()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set by serve; it stays null in the server-down test, where stopBackend then does nothing.
     */
    private var backend: Process? = null

    /**
     * WorkManager must be in test mode before the sync schedules work or a worker is built.
     */
    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(context)

    @After
    fun stopBackend() {
        backend?.destroy()
    }

    @Test
    fun startStoresRoutesAndPoisAndSchedulesThePeriodicSync() {
        // Each file name in the data becomes $url/upload/<name>, so audio gates.mp3 is expected at
        // $url/upload/gates.mp3.
        val url = serve(ROUTES, POIS)
        val provider = provider(url)
        assertTrue(awaitStatus(MainViewModel(provider[DbSyncService::class])) is RouteResult.Success)

        val db = provider[Db::class]
        val pois = runBlocking { db.poiDao().getAll() }.associateBy { it.name }
        assertEquals(setOf("Gates", "Tower", "Bridge"), pois.keys)
        val gates = pois.getValue("Gates")
        assertEquals("$url/upload/gates.mp3", gates.audioUrl)
        assertEquals("$url/upload/gates.glb", gates.modelUrl)
        // The name fields keep the bare file name, with no URL.
        assertEquals("gates.glb", gates.modelName)
        assertEquals("$url/upload/gates-3d.glb", gates.model3dUrl)
        assertEquals("gates-3d.glb", gates.model3dName)
        assertEquals(54.1931, gates.latitude, 0.0)
        assertTrue(gates.main)
        // Tower has no audio key in POIS, so its audioUrl stays null instead of becoming an upload
        // URL.
        assertEquals(null, pois.getValue("Tower").audioUrl)
        val kremlin = runBlocking { db.routeDao().getAll() }.single { it.name == "Kremlin" }
        assertEquals("$url/upload/kremlin.jpg", kremlin.previewImage)
        // POIs join routes through route_id: Gates and Tower have 1 and Bridge 2, so Kremlin, with
        // external id 1, lists two.
        assertEquals(setOf("Gates", "Tower"), runBlocking { db.poiDao().findByRouteId(kremlin.externalId!!) }.map { it.name }.toSet())

        // Idling the main looper lets the scheduling of the periodic sync finish; exactly one work
        // item tagged update_db is expected.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosByTag("update_db").get().size)
    }

    @Test
    fun syncingAgainInsertsUpdatesAndDeletes() {
        val url = serve(ROUTES, POIS)
        val provider = provider(url)
        val db = provider[Db::class]
        // The first sync runs directly, without the view model, to seed the rows that the second
        // sync is compared against.
        runBlocking { provider[DbSyncService::class].syncNow() }
        val before = runBlocking { db.poiDao().getAll() }.associateBy { it.externalId }
        val kremlinBefore = runBlocking { db.routeDao().getAll() }.single { it.name == "Kremlin" }

        // In the second dataset route 2 is gone and 3 is new; POI 1 moves and loses main and
        // audio, POI 2 is gone, POI 3 is unchanged and POI 4 is new.
        write(
            """[{"id": 1, "name": "Kremlin", "description": "Walls and towers", "preview_image": "kremlin.jpg"},
                {"id": 3, "name": "Arms museum", "description": "Inside"}]""",
            """[{"id": 1, "name": "Gates", "description": "Main gates", "route_id": 1, "latitude": 54.1940, "longitude": 37.6180},
                {"id": 3, "name": "Bridge", "description": "Bridge", "route_id": 2, "latitude": 54.1990, "longitude": 37.6230},
                {"id": 4, "name": "Hall", "description": "Arms", "route_id": 3, "latitude": 54.2010, "longitude": 37.6250}]"""
        )
        val worker = TestListenableWorkerBuilder<DbSyncWorker>(context).build()
        // Calling doWork directly runs the periodic sync path without waiting for WorkManager to
        // schedule it.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })

        val after = runBlocking { db.poiDao().getAll() }.associateBy { it.externalId }
        assertEquals(setOf("1", "3", "4"), after.keys)
        val gates = after.getValue("1")
        // An unchanged rowId for external id 1 shows that the row was updated in place, not
        // deleted and inserted again.
        assertEquals(before.getValue("1").rowId, gates.rowId)
        assertEquals(54.1940, gates.latitude, 0.0)
        assertEquals(null, gates.audioUrl)
        assertEquals(false, gates.main)
        // Bridge's data is identical, so its whole row, row id included, must compare equal to the
        // earlier one.
        assertEquals(before.getValue("3"), after.getValue("3"))
        val routes = runBlocking { db.routeDao().getAll() }.associateBy { it.externalId }
        assertEquals(setOf("1", "3"), routes.keys)
        // The route is also updated in place: Kremlin keeps its rowid while its description
        // changes to the new text.
        assertEquals(kremlinBefore.rowid, routes.getValue("1").rowid)
        assertEquals("Walls and towers", routes.getValue("1").description)
    }

    @Test
    fun serverDownShowsTheErrorAndLeavesTheSyncDue() {
        // A port opened and released at once, so nothing should be listening there and every
        // request fails.
        val port = ServerSocket(0).use { it.localPort }
        val provider = provider("http://127.0.0.1:$port")
        assertTrue(awaitStatus(MainViewModel(provider[DbSyncService::class])) is RouteResult.Error)
        // -1 is the fallback for a missing key; a failed sync must leave db_updated_at unwritten,
        // so the sync stays due.
        assertEquals(-1L, provider[SharedPreferences::class].getLong("db_updated_at", -1))
        assertTrue(runBlocking { provider[Db::class].poiDao().getAll() }.isEmpty())
    }

    /**
     * The stub reads routes from route.json and POIs from mainpoint.json.
     */
    private fun write(routes: String, pois: String) {
        File(data.root, "route.json").writeText(routes)
        File(data.root, "mainpoint.json").writeText(pois)
    }

    /**
     * Writes the data and one small file for each referenced name, starts the stub on port 0, and
     * builds the base URL from its first stdout line, expected as "PORT <n>".
     */
    private fun serve(routes: String, pois: String): String {
        write(routes, pois)
        val files = File(data.root, "files").apply { mkdirs() }
        listOf("gates.mp3", "gates.glb", "gates-3d.glb", "kremlin.jpg").forEach { File(files, it).writeText(it) }
        // stderr is discarded so that an unread error pipe cannot fill up and block the stub.
        val process = ProcessBuilder("python3", "stubs/backend.py", "--port", "0", "--data", data.root.path)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        backend = process
        return "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine().removePrefix("PORT ")
    }

    /** The services MainActivity registers for the sync, with the setting pointing at [url]. */
    private fun provider(url: String) = p1.l_2.x { registry ->
        val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // commit writes synchronously, so the URL is stored before any service built later reads
        // it.
        prefs.edit().putString("api_url", url).commit()
        registry.register(context, Context::class)
        registry.register(prefs, SharedPreferences::class)
        registry.registerFactory(Db::class, Db.factory)
        registry.registerFactory(ApiClient::class, ApiClientFactory.instance)
        registry.registerFactory(DbSyncService::class, ServiceFactory.instance)
    }

    /**
     * Polls for up to 20 seconds, idling the main looper every 20 ms so posted state updates run,
     * and returns the last status, which may still be Loading on timeout.
     */
    private fun awaitStatus(viewModel: MainViewModel): RouteResult<Unit> {
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.status is RouteResult.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.uiState.value.status
    }

    private companion object {
        /**
         * In the first dataset route 1 has a preview image and route 2 has none.
         */
        const val ROUTES = """[{"id": 1, "name": "Kremlin", "description": "Walls", "preview_image": "kremlin.jpg"},
            {"id": 2, "name": "Embankment", "description": "River"}]"""
        /**
         * Gates carries every optional field (main, audio and both models), while Tower and Bridge
         * carry none.
         */
        const val POIS = """[{"id": 1, "name": "Gates", "description": "Gates", "route_id": 1, "latitude": 54.1931,
              "longitude": 37.6171, "main": true, "audio": "gates.mp3", "model3d": "gates.glb", "model3d_3d": "gates-3d.glb"},
            {"id": 2, "name": "Tower", "description": "Tower", "route_id": 1, "latitude": 54.1950, "longitude": 37.6190},
            {"id": 3, "name": "Bridge", "description": "Bridge", "route_id": 2, "latitude": 54.1990, "longitude": 37.6230}]"""
    }
}

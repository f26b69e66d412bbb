/*
 * Before each test, the test WorkManager is set up, the Python backend starts on a free port, and
 * its address goes into the preferences the app reads. After each test the backend is stopped.
 * launch pauses the Choreographer so setup() returns. await then polls the screen while background
 * threads sync. The first test walks the Routes, Map and Info tabs; the second checks that
 * osmdroid settings are reloaded from preferences.
 */
package com.dralador.tulatour

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import compose.click
import compose.semanticsNodes
import compose.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The app from its start (the shell, the list and details, the saved map settings): MainActivity on the backend stand-in serving stubs/data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    /**
     * Both the preferences written in start and the ones the activity reads are reached through
     * this application context.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: Process

    @Before
    fun start() {
        // Robolectric does not run the app's start-up content provider here, so WorkManager is
        // initialised through the test helper.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // Port 0 lets the backend take any free port; it reports that port on its first line of
        // output.
        backend = ProcessBuilder("python3", "stubs/backend.py", "--port", "0", "--data", "stubs/data").start()
        // readLine blocks until the backend prints "PORT n", so the app is launched only once the
        // server is listening.
        val port = backend.inputStream.bufferedReader().readLine().removePrefix("PORT ")
        // commit writes synchronously, so api_url is in place before the activity starts and reads
        // it.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("api_url", "http://127.0.0.1:$port").commit()
    }

    @After
    fun stop() = backend.destroy()

    /** Frames run only as the test's clock advances, so the start-up spinner's endless animation can't hold setup(). */
    private fun launch(): MainActivity {
        ShadowChoreographer.setPaused(true)
        // setup() runs create, start, resume and visible while frames stay paused.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Lets the main looper run while the sync and the database work on other threads, until [done]. */
    private fun MainActivity.await(done: MainActivity.() -> Boolean) {
        // Up to 100 rounds of 100 ms looper time plus 50 ms real sleep, which is 10 s of looper
        // time and about 5 s of real time before the timeout.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        // The message lists what the screen shows, to make the cause of a timeout visible.
        error("timed out; the screen shows ${texts()}")
    }

    /**
     * Tab nodes come in screen order, so index 0 is the list, 1 the map and 2 Info.
     */
    private fun MainActivity.tabs() = semanticsNodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }

    @Test
    fun startShowsTheShellOnTheMapThenTheListOpensDetailsAndShowsThemOnTheMap() {
        val activity = launch()
        // the shell shows the nav host once the start-up sync is done, on the Map tab
        activity.await { tabs().map { it.config.getOrNull(SemanticsProperties.Selected) } == listOf(false, true, false) }

        activity.tabs()[0].config[SemanticsActions.OnClick].action!!.invoke()
        // routes and POIs by name
        val names = listOf("Музей оружия", "Никольская церковь", "Оружейная слобода", "Спасская башня", "Тульский кремль", "Успенский собор")
        // The filter keeps screen order, so this also requires each name to appear once, in
        // exactly this order.
        activity.await { texts().filter { it in names } == names }

        // Opens the Kremlin route, whose details list its stop "Успенский собор" and the "На
        // карте" button.
        activity.click("Тульский кремль")
        activity.await { "Успенский собор" in texts() && "На карте" in texts() }
        activity.click("Спасская башня")
        activity.await { "Главная башня кремля." in texts() }
        activity.click("На карте")
        // getOrNull(1) keeps the check from throwing while the tabs are being rebuilt.
        activity.await { tabs().getOrNull(1)?.config?.getOrNull(SemanticsProperties.Selected) == true && "Спасская башня" in texts() }

        // Info: the header and the FAQ, one answer open at a time
        activity.tabs()[2].config[SemanticsActions.OnClick].action!!.invoke()
        activity.await { "TulaTour" in texts() && activity.getString(R.string.faq_1_title) in texts() }
        val first = activity.getString(R.string.faq_1_description)
        val fourth = activity.getString(R.string.faq_4_description)
        activity.click(activity.getString(R.string.faq_1_title))
        activity.await { first in texts() }
        activity.click(activity.getString(R.string.faq_4_title))
        // Opening the fourth answer must close the first.
        activity.await { fourth in texts() && first !in texts() }
    }

    @Test
    fun aSecondStartReusesTheSavedMapSettings() {
        launch()
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
        // The first launch has left osmdroid's settings, including a base path, in the default
        // preferences.
        assertTrue(prefs.getString("osmdroid.basePath", null)!!.isNotEmpty())
        prefs.edit().putString("osmdroid.userAgentValue", "tulatour-test").putLong("osmdroid.gpsWaitTime", 1234).commit()
        // Resets osmdroid's configuration singleton, so the second launch must load its values
        // from preferences instead of keeping them in memory.
        Configuration.setConfigurationProvider(DefaultConfigurationProvider())
        launch()
        assertEquals("tulatour-test", Configuration.getInstance().userAgentValue)
        assertEquals(1234L, Configuration.getInstance().gpsWaitTime)
    }
}

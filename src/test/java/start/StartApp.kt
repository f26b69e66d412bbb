package start

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import com.dralador.tulatour.MainActivity
import compose.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of the start command (scripts/start.sh): points the app's settings at the stand-ins, launches
 * MainActivity as Android would, lets it start up and writes what it shows to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
            .putString("api_url", System.getProperty("tulatour.api_url"))
            .putString("ors_url", System.getProperty("tulatour.ors_url"))
            .commit()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dralador.tulatour.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // start-up: the sync runs on background threads while the main looper draws frames
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val out = File("target/start").apply { mkdirs() }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "screen.txt").writeText(activity.texts().joinToString("\n") + "\n")
    }
}

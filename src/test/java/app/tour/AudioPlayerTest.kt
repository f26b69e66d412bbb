/*
 * Tests the AudioPlayer composable against Robolectric's ShadowMediaPlayer, with no real audio or
 * network. show registers a duration and preparation delay for the URL, composes the player under
 * SnackbarHost, and captures each MediaPlayer the composable creates. The helpers then drive it
 * the way a user would: a click on the only clickable node, a real touch on the waveform, and
 * reads of the waveform's progress. refresh lets the player's position updates reach the screen.
 * The three tests cover play, pause and seek; a URL change that leads to a new player; and a load
 * error shown as text.
 */
package app.tour

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.status.SnackbarHost
import compose.idleFrames
import compose.semanticsNodes
import compose.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    /**
     * A loopback URL that is never fetched, because the shadow looks the media up by this data
     * source.
     */
    private val url = "http://127.0.0.1/files/guide.mp3"
    /**
     * Set by the create listener, so these are only valid after show; after a URL change they
     * point at the newest player.
     */
    private lateinit var player: MediaPlayer
    private lateinit var shadow: ShadowMediaPlayer
    /**
     * Read inside setContent, so assigning a new value recomposes AudioPlayer with the new URL.
     */
    private val shownUrl = mutableStateOf(url)

    /** Shows AudioPlayer as a screen does, under the app's snackbar host, and keeps its MediaPlayer. */
    private fun show(info: MediaInfo): ComponentActivity {
        // Must come before the composable sets its data source, which is how the shadow finds the
        // duration and preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info)
        // Runs for every MediaPlayer constructed, so the fields always hold the most recently
        // created player.
        ShadowMediaPlayer.setCreateListener { p, s -> player = p; shadow = s }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SnackbarHost { AudioPlayer(shownUrl.value) } }
        idleFrames()
        return activity
    }

    private fun ComponentActivity.tapPlayButton() {
        // single() fails unless exactly one node has a click action, so the play button must stay
        // the only clickable node; the action is invoked directly, without a touch.
        semanticsNodes().single { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun ComponentActivity.waveform() =
        semanticsNodes().single { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

    /**
     * The tests compare this with currentPosition divided by the duration, so it is the played
     * fraction, from 0 to 1.
     */
    private fun ComponentActivity.progress() = waveform().config[SemanticsProperties.ProgressBarRangeInfo].current

    /**
     * Draws the screen, as the display does (the waveform measures itself when drawn), then touches the
     * waveform at [fraction] of its width and lifts the finger.
     */
    private fun ComponentActivity.touchWaveform(fraction: Float) {
        window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        idleFrames()
        val bounds = waveform().boundsInRoot
        // The first child of the ComposeView, which is the view Compose dispatches touches to;
        // semanticsNodes reaches the owner by the same path.
        val view = (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        // For example, a waveform with left 20 and width 300 touched at fraction 0.5 gets x = 20 +
        // 150 = 170.
        val x = bounds.left + bounds.width * fraction
        val y = bounds.center.y
        val time = SystemClock.uptimeMillis()
        // A DOWN then an UP at the same point and time is a tap; obtain's last argument is
        // metaState.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idleFrames()
    }

    /** Lets the player's 100 ms position refresh run: its delay counts real time under Robolectric. */
    private fun refresh() {
        // Sleeping 300 ms of real time covers the 100 ms delay with room to spare, and the looper
        // then runs the refresh.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun playAdvancesPauseHoldsAndDraggingSeeks() {
        val activity = show(MediaInfo(120_000, 0))
        activity.tapPlayButton()
        idleFrames()
        assertTrue(player.isPlaying)
        refresh()
        val first = activity.progress()
        idleFrames()
        refresh()
        val later = activity.progress()
        // first > 0 shows that the position moved during the first refresh, and later > first
        // shows that it keeps moving.
        assertTrue("progress $first -> $later", later > first && first > 0f)
        // A tolerance of 0.002 of 120 000 ms allows 240 ms between the shown progress and the
        // player's position.
        assertEquals(player.currentPosition / 120_000f, later, 0.002f)

        activity.tapPlayButton()
        idleFrames()
        assertFalse(player.isPlaying)
        val held = player.currentPosition
        refresh()
        idleFrames()
        // While paused, a refresh must neither move the player nor the progress shown.
        assertEquals(held, player.currentPosition)
        assertEquals(held / 120_000f, activity.progress(), 0.002f)

        activity.touchWaveform(0.5f)
        assertEquals(0.5f, activity.progress(), 0.01f)
        // 1 200 ms is 1% of the 120 s duration, which matches the 0.01 tolerance on the progress
        // above.
        assertEquals(60_000f, player.currentPosition.toFloat(), 1_200f)
        // Seeking while paused must not start playback.
        assertFalse(player.isPlaying)
    }

    @Test
    fun anotherUrlAfterPlayingPlaysOnItsOwnPlayerAtTheFirstTap() {
        val activity = show(MediaInfo(120_000, 0))
        activity.tapPlayButton()
        idleFrames()
        // Keeps the first player so the new one can be told apart by identity.
        val first = player
        assertTrue(first.isPlaying)

        val next = "http://127.0.0.1/files/church.mp3"
        // The second URL needs its own media info before the tap that sets it as the data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(next), MediaInfo(60_000, 0))
        shownUrl.value = next
        idleFrames()
        activity.tapPlayButton()
        idleFrames()
        // A single tap after the URL change must play, on a newly created player.
        assertTrue(player !== first && player.isPlaying)
        assertEquals(DataSource.toDataSource(next), shadow.dataSource)
    }

    @Test
    fun aUrlThatFailsToLoadShowsTheError() {
        // The player never gets ready and reports an I/O error, as it does for a URL it cannot load
        // (the error comes before a frame, so no spinner runs).
        val activity = show(MediaInfo(0, -1))
        activity.tapPlayButton()
        // MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_IO are Android's codes 1 and -1004, which the
        // message below shows in parentheses.
        shadow.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        idleFrames()
        // The error text must be the only text on the screen.
        assertEquals(listOf("Не удалось воспроизвести аудио (1, -1004)"), activity.texts())
        assertFalse(player.isPlaying)
    }
}

/*
 * Shows a play/pause button beside a seekable waveform for one audio URL. Taps and drags drive the
 * controller's media player and post PlayerState values through it, while the callback given to
 * the controller copies each state into Compose state that the icon, the waveform progress and the
 * refresh effect read. The waveform does not come from the audio itself, since getSamples derives
 * it from the URL.
 */
package app.tour

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dralador.tulatour.R
import app.ui.status.LocalSnackbarHostState
import com.dralador.tulatour.app.util.AudioPlayerController
import app.util.ListCache
import com.dralador.tulatour.app.util.PlayerState
import com.linc.audiowaveform.AudioWaveform
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Random
import java.util.zip.CRC32

@Composable
fun AudioPlayer(url: String, modifier: Modifier = Modifier) {
    // Checks the shared ListCache first and only generates and stores samples on a miss, so the
    // same URL keeps the same shape across players; remember keyed on url repeats this lookup when
    // the URL changes.
    val samples = remember(url) {
        @Suppress("UNCHECKED_CAST")
        ListCache.cache[url] as List<Int>?
            ?: getSamples(url).also { ListCache.cache.put(url, it) }
    }

    val snackbarHostState = LocalSnackbarHostState.current
    val scope = rememberCoroutineScope()
    // Both the state and the controller are made anew for each URL, so a new URL starts idle.
    val playerState = remember(url) { mutableStateOf<PlayerState>(PlayerState.Idle(null)) }
    // The callback writes every new state into playerState and, for an Error, launches a snackbar
    // with its message on the composition's scope.
    val player = remember(url) {
        AudioPlayerController(url) { newState ->
            playerState.value = newState
            if (newState is PlayerState.Error) {
                scope.launch { snackbarHostState.showSnackbar(newState.message) }
            }
        }
    }
    // Keyed on the controller, so the old media player is released when a new URL replaces the
    // controller, and also when the player leaves the composition.
    DisposableEffect(player) {
        onDispose { player.mediaPlayer.release() }
    }
    // Keyed on the state value, so each Play state posted here restarts the effect and re-posts
    // the position 100 ms later, as long as each new state differs from the last; any other state
    // ends the loop.
    LaunchedEffect(player, playerState.value) {
        // Refreshes the shown position while the track is playing
        if (playerState.value is PlayerState.Play) {
            delay(100)
            player.onStateChange(PlayerState.Play(player, player.progress))
        }
    }
    val state = playerState.value

    Row(Modifier.fillMaxWidth().then(modifier), verticalAlignment = Alignment.CenterVertically) {
        // Play and Pause post the new state before starting or pausing the player; taps during
        // Prepare do nothing; Idle and Error reset the player, set the URL again and start an
        // async prepare, so tapping after a failed load retries it.
        IconButton(onClick = {
            when (state) {
                is PlayerState.Pause -> {
                    val controller = state.player
                    controller.onStateChange(PlayerState.Play(controller, controller.progress))
                    controller.mediaPlayer.start()
                }
                is PlayerState.Play -> {
                    val controller = state.player
                    controller.onStateChange(PlayerState.Pause(controller, controller.progress))
                    controller.mediaPlayer.pause()
                }
                is PlayerState.Prepare -> {}
                is PlayerState.Idle, is PlayerState.Error -> {
                    val controller = player
                    controller.mediaPlayer.reset()
                    controller.mediaPlayer.setDataSource(controller.url)
                    controller.onStateChange(PlayerState.Prepare(controller))
                    controller.mediaPlayer.prepareAsync()
                }
            }
        }) {
            when (state) {
                is PlayerState.Pause ->
                    Icon(painterResource(R.drawable.play_circle_outline), null, Modifier.size(36.dp))
                is PlayerState.Play ->
                    Icon(painterResource(R.drawable.pause_circle_outline), null, Modifier.size(36.dp))
                is PlayerState.Idle, is PlayerState.Error ->
                    Icon(painterResource(R.drawable.play_circle_outline), null, Modifier.size(36.dp))
                is PlayerState.Prepare ->
                    CircularProgressIndicator(Modifier.size(36.dp))
            }
        }
        Spacer(Modifier.width(8.dp))
        AudioWaveform(
            progress = state.currentPosition,
            progressBrush = SolidColor(MaterialTheme.colors.primary),
            waveformBrush = SolidColor(MaterialTheme.colors.onSurface),
            modifier = Modifier.weight(1f),
            amplitudes = samples,
            onProgressChange = { progress ->
                val controller = player
                if (controller.prepared) {
                    val mediaPlayer = controller.mediaPlayer
                    // Drags seek only once the controller reports prepared. Progress is a fraction
                    // of the track, so a 120000 ms track dragged to 0.25 seeks to 30000 ms, and
                    // the posted state stays playing or paused to match the player.
                    mediaPlayer.seekTo((mediaPlayer.duration * progress).toInt())
                    if (controller.mediaPlayer.isPlaying) {
                        controller.onStateChange(PlayerState.Play(controller, progress))
                    } else {
                        controller.onStateChange(PlayerState.Pause(controller, progress))
                    }
                }
            }
        )
    }
}

// Builds a pseudo-random waveform that is stable for the given URL
private fun getSamples(url: String): List<Int> {
    val checksum = CRC32()
    val bytes = url.toByteArray()
    checksum.update(bytes)
    // Seeding Random with the CRC32 of the URL's bytes makes the same URL always yield the same
    // 1000 samples.
    val random = Random(checksum.value)

    val list = ArrayList<Int>(1000)
    var prev = 10
    repeat(1000) {
        list.add(prev)
        // Random walk from 10 with steps of -5 to 5; values below 0 clamp to 0 and values above 70
        // fall back to 30, so samples stay within 0..70, for example 68 plus 4 gives 72, which
        // becomes 30.
        val newPoint = random.nextInt(11) - 5
        prev += newPoint
        if (prev < 0) prev = 0
        else if (prev > 70) prev = 30
    }
    return list
}

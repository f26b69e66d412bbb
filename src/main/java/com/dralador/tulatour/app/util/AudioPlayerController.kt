package com.dralador.tulatour.app.util

import android.media.MediaPlayer

/**
 * The MediaPlayer of one audio URL. AudioPlayer sets its data source and prepares it; once prepared
 * it starts playing. Its states (prepared, finished, failed) are reported through onStateChange.
 */
class AudioPlayerController(val url: String, val onStateChange: (PlayerState) -> Unit) {
    var prepared = false
        private set

    val mediaPlayer = MediaPlayer().apply {
        setOnPreparedListener {
            prepared = true
            it.start()
            onStateChange(PlayerState.Play(this@AudioPlayerController, progress))
        }
        setOnCompletionListener { onStateChange(PlayerState.Pause(this@AudioPlayerController, progress)) }
        setOnErrorListener { _, what, extra ->
            prepared = false
            onStateChange(PlayerState.Error(this@AudioPlayerController, "Не удалось воспроизвести аудио ($what, $extra)"))
            true
        }
    }

    /** The played part of the track, from 0 to 1. */
    val progress: Float
        get() = mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration
}

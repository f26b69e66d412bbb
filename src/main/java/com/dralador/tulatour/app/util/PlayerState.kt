/*
 * Models the audio player's states as a sealed hierarchy, so a when over them covers Idle,
 * Prepare, Play, Pause and Error.
 */
package com.dralador.tulatour.app.util

/** What AudioPlayer shows: currentPosition is the played part of the track, from 0 to 1. */
sealed class PlayerState {
    /**
     * Only Idle may hold no controller. Idle, Prepare and Error report a position of 0 through the
     * default below.
     */
    abstract val player: AudioPlayerController?
    open val currentPosition: Float get() = 0f

    data class Idle(override val player: AudioPlayerController?) : PlayerState()
    data class Prepare(override val player: AudioPlayerController) : PlayerState()
    data class Play(override val player: AudioPlayerController, override val currentPosition: Float) : PlayerState()
    data class Pause(override val player: AudioPlayerController, override val currentPosition: Float) : PlayerState()
    data class Error(override val player: AudioPlayerController, val message: String) : PlayerState()
}

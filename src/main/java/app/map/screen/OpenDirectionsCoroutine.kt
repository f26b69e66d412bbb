package app.map.screen

import app.material.ScaffoldState

suspend fun openDirections(state: ScaffoldState) {
    try {
        // An IllegalArgumentException from expand is ignored, so callers never see it.
        state.bottomSheetState.expand()
    } catch (ignored: IllegalArgumentException) {
    }
}

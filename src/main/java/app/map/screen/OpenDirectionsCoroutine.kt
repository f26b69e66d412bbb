/*
 * Expands the scaffold's bottom sheet and ignores any IllegalArgumentException that expand throws.
 */
package app.map.screen

import androidx.compose.material.BottomSheetScaffoldState as ScaffoldState

suspend fun openDirections(state: ScaffoldState) {
    try {
        state.bottomSheetState.expand()
    } catch (ignored: IllegalArgumentException) {
    }
}

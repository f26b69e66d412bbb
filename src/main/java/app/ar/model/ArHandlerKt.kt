/*
 * Shows the handler's model-load dialog in AR mode and routes back presses to the handler's close.
 */
package app.ar.model

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
internal fun ArHandlerContent(handler: ArHandler) {
    // This is disabled while no POI is selected, so back presses then pass to other handlers.
    BackHandler(enabled = handler.isActive, onBack = handler::close)
    if (handler.isArMode) {
        ModelLoadDialogContent(
            poi = handler.currentPoi,
            onClose = handler::close,
            onStart = handler::onStart
        )
    }
}

/*
 * Runs the optional clear callback, then force-clears focus; does nothing when the callback is
 * null.
 */
package app.tour

import androidx.compose.ui.focus.FocusManager

class ClearAction(
    private val onClear: (() -> Unit)?,
    private val focusState: FocusManager
) : () -> Unit {
    override fun invoke() {
        if (onClear != null) {
            onClear.invoke()
            focusState.clearFocus(true)
        }
    }
}

/*
 * Turns touch events into a fraction of the stored width, reported while the finger is down or
 * moving, and signals the end of a drag on release or cancel.
 */
package app.indicator

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size

class DragFractionHandler(
    val onFractionChange: (Float) -> Unit,
    val onDragEnd: (() -> Unit)?,
    val widthState: MutableState<Size>
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean =
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                // Touches outside the width are refused and report nothing; x = 150 on a 300 px
                // width reports 0.5.
                if (event.x in 0f..widthState.value.width) {
                    onFractionChange(event.x / widthState.value.width)
                    true
                } else {
                    false
                }
            }

            // Lifting the finger ends the drag wherever it lands, as does a cancel by a parent.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onDragEnd?.invoke()
                true
            }

            else -> false
        }

}

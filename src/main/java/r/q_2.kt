/*
 * Adds padding to a Modifier from plain Float dp values, where each set bit of the default mask
 * makes one side 0.dp instead of the value given.
 */
package r

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose foundation layout's padding ($default forms: the masked sides take 0). */
object q_2 {
    /**
     * Bit 1 zeroes horizontal and bit 2 vertical: default = 2 with horizontal 8f and vertical 4f
     * pads 8.dp left and right and nothing above or below.
     */
    @JvmStatic
    fun m(m: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        m.padding(horizontal = if (default and 1 != 0) 0.dp else horizontal.dp, vertical = if (default and 2 != 0) 0.dp else vertical.dp)

    /**
     * Bits 1, 2, 4 and 8 stand for start, top, end and bottom; default = 5 keeps only top and
     * bottom.
     */
    @JvmStatic
    fun o(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        m.padding(
            start = if (default and 1 != 0) 0.dp else start.dp,
            top = if (default and 2 != 0) 0.dp else top.dp,
            end = if (default and 4 != 0) 0.dp else end.dp,
            bottom = if (default and 8 != 0) 0.dp else bottom.dp
        )
}

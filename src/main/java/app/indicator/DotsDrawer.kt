/*
 * Draws one rounded bar per value, left to right at a fixed spacing, then tints the left part of
 * the bars with a highlight brush. Each draw also writes the canvas size and the number of bar
 * slots that fit into the two shared states.
 */
package app.indicator

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Dp
import com.linc.audiowaveform.model.WaveformAlignment

class DotsDrawer(
    val spacing: Dp,
    val values: List<Float>,
    val sizeState: MutableState<Size>,
    val ratioState: MutableState<Float>,
    val dotPainter: Brush,
    val shape: WaveformAlignment,
    val dotWidth: Dp,
    val dotHeight: Dp,
    val dotBorder: DrawStyle,
    val selectedPainter: Brush,
    val selectedScale: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        sizeState.value = size
        // This is the number of slots that fit across the canvas: a 300 px width with 6 px spacing
        // gives 50.
        ratioState.value = (size.width / spacing.toPx())
        values.forEachIndexed { index, value ->
            val x = index * spacing.toPx()

            // Vertical placement of each bar: top, centered or bottom
            val y = when (shape.ordinal) {
                0 -> 0f
                // The value is the bar height in pixels. With height 100 and value 40, centred
                // gives y = 30 and bottom gives y = 60. The branch follows the enum's declaration
                // order.
                1 -> size.height / 2f - value / 2f
                2 -> size.height - value
                else -> throw NoWhenBranchMatchedException()
            }

            drawRoundRect(
                brush = dotPainter,
                topLeft = Offset(x, y),
                size = Size(dotWidth.toPx(), value),
                cornerRadius = CornerRadius(dotHeight.toPx(), dotHeight.toPx()),
                style = dotBorder
            )
            // SrcAtop keeps the highlight only where bars are already drawn, over the leftmost
            // selectedScale share of the width; for example, 0.25 of 400 px covers 100 px.
            drawRect(
                brush = selectedPainter,
                size = Size(size.width * selectedScale, size.height),
                blendMode = BlendMode.SrcAtop
            )
        }
    }
}

// Stand-in for compose-audiowaveform's AudioWaveform (com.linc.audiowaveform), which no registry here
// serves: a waveform seek bar with only the parameters AudioPlayer passes. It is built on the parts
// app/indicator holds: bars from ValueAggregator, drawn by DotsDrawer (the progress brush up to the
// progress, the waveform brush after it), touches turned into a fraction by DragFractionHandler.
package com.linc.audiowaveform

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.indicator.DotsDrawer
import app.indicator.DragFractionHandler
import app.indicator.ValueAggregator
import com.linc.audiowaveform.model.AmplitudeType
import com.linc.audiowaveform.model.WaveformAlignment
import kotlin.math.ceil

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AudioWaveform(
    progress: Float,
    progressBrush: Brush,
    waveformBrush: Brush,
    modifier: Modifier = Modifier,
    amplitudes: List<Int>,
    onProgressChange: (Float) -> Unit
) {
    val canvasSize = remember { mutableStateOf(Size.Zero) }
    val bars = remember { mutableStateOf(0f) }
    // One bar per group of amplitudes, as many as fit (DotsDrawer measures that); the highest bar
    // takes the canvas height.
    val values = remember(amplitudes, bars.value.toInt(), canvasSize.value.height) {
        val height = canvasSize.value.height
        val count = bars.value.toInt()
        if (count == 0 || amplitudes.isEmpty()) emptyList() else {
            val scale = height / 2f / amplitudes.max().coerceAtLeast(1)
            amplitudes.map { it * scale }
                .chunked(ceil(amplitudes.size / count.toFloat()).toInt())
                .map(ValueAggregator(AmplitudeType.Avg, height))
        }
    }
    Canvas(
        Modifier.fillMaxWidth().height(48.dp)
            .pointerInteropFilter(onTouchEvent = DragFractionHandler(onProgressChange, null, canvasSize))
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f) }
            .then(modifier),
    ) {
        // drawn on a layer of its own, so the progress brush covers only the bars
        drawIntoCanvas { canvas ->
            canvas.saveLayer(size.toRect(), Paint())
            DotsDrawer(3.dp, values, canvasSize, bars, waveformBrush, WaveformAlignment.Center, 2.dp, 1.dp, Fill, progressBrush, progress)(this)
            canvas.restore()
        }
    }
}

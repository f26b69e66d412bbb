/*
 * Reduces a group of samples to one bar height by min, max or mean, doubled and clamped.
 */
package app.indicator

import com.linc.audiowaveform.model.AmplitudeType

class ValueAggregator(
    val aggregation: AmplitudeType,
    val maxValue: Float,
) : (List<Float>) -> Float {
    val minValue: Float = 1.0f

    /**
     * A 0.3 average doubles to 0.6 and is raised to 1.0; minOf and maxOf throw on an empty list.
     */
    override fun invoke(values: List<Float>): Float =
        (when (aggregation) {
            AmplitudeType.Avg -> values.average().toFloat()
            AmplitudeType.Min -> values.minOf { it }
            AmplitudeType.Max -> values.maxOf { it }
        } * 2.0f).coerceIn(minValue, maxValue)
}

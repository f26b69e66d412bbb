package app.indicator

import model.AggregationType

class ValueAggregator(
    val aggregation: AggregationType,
    val maxValue: Float,
) : (List<Float>) -> Float {
    val minValue: Float = 1.0f

    /**
     * The result is doubled, then clamped to [1, maxValue]: an average of 0.3 gives 1.0. Minimum
     * and Maximum throw on an empty list.
     */
    override fun invoke(values: List<Float>): Float =
        (when (aggregation) {
            AggregationType.Average -> values.average().toFloat()
            AggregationType.Minimum -> values.minOf { it }
            AggregationType.Maximum -> values.maxOf { it }
        } * 2.0f).coerceIn(minValue, maxValue)
}

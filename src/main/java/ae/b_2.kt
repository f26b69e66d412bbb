package ae

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** A merged holder of Kotlin stdlib statics: toDuration and the index overflow check. */
object b_2 {
    @JvmStatic fun R(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
    @JvmStatic fun O(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

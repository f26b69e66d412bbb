package r

import android.text.TextPaint
import kotlin.math.roundToInt

/** A merged holder of library statics, under its minified name. */
object l_2 {
    /** compose-ui-text's TextPaint.setAlpha(Float): a NaN alpha leaves the paint as it is. */
    @JvmStatic
    fun z(paint: TextPaint, alpha: Float) {
        if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}

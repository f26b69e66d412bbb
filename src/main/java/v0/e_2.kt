package v0

import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle

/** Compose graphics' [AndroidPaint] under its minified name: `l` sets its color, `v` its stroke width, `w` its style. */
typealias e_2 = AndroidPaint

fun e_2.l(color: Long) {
    this.color = Color(color.toULong())
}

fun e_2.v(width: Float) {
    strokeWidth = width
}

/** The style as an unboxed PaintingStyle (1 is Stroke). */
fun e_2.w(style: Int) {
    this.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill
}

package v0

import androidx.compose.ui.graphics.Color

/** Compose graphics' Color under its minified name: b and c are companion colours, b(c, a) = copy(alpha = a), packed. */
object t_2 {
    val b: Color = Color.Black
    val c: Color = Color.DarkGray
    @JvmStatic fun b(color: Color, alpha: Float): Long = color.copy(alpha = alpha).value.toLong()
/** Compose graphics' [Color] statics under their minified names, colors as packed longs. */
    @JvmField
    val e_4: Long = Color.Blue.value.toLong()
}

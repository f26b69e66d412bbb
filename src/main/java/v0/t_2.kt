package v0

import androidx.compose.ui.graphics.Color

/**
 * Compose graphics' [Color] statics under their minified names (b and c as colours, e_4 packed),
 * and b(c, a) = copy(alpha = a), packed.
 */
object t_2 {
    @JvmField
    val e_4: Long = Color.Blue.value.toLong()
    val b: Color = Color.Black
    val c: Color = Color.DarkGray
    @JvmStatic fun b(color: Color, alpha: Float): Long = color.copy(alpha = alpha).value.toLong()
}

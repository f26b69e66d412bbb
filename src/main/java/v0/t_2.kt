package v0

import androidx.compose.ui.graphics.Color

/** Compose graphics' [Color] statics under their minified names, colors as packed longs. */
object t_2 {
    @JvmField
    val e_4: Long = Color.Blue.value.toLong()

    /** Color.copy(alpha). */
    @JvmStatic
    fun b(color: Color, alpha: Float): Long = color.copy(alpha = alpha).value.toLong()
}

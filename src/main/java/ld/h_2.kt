package ld

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Compose foundation's background, with the colour as a Color or as its packed Long. */
object h_2 {
    @JvmStatic fun b(m: Modifier, color: Color, shape: Shape): Modifier = m.background(color, shape)
    @JvmStatic fun b(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
    @JvmStatic fun c(m: Modifier, color: Color): Modifier = m.background(color)
}

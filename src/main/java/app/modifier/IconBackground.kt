package app.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The plain background behind a placeholder icon, filling the (already clipped) bounds with [color].
 */
fun Modifier.iconBackground(color: Color): Modifier = background(color)

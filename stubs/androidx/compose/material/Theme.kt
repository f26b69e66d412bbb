// Stand-in for Compose Material 2's theme (androidx.compose.material: MaterialTheme, Colors, Typography,
// lightColors/darkColors), which no registry here serves. It hands on to material3: the colours, type and
// shapes are material3's, read under Material 2's names; only the members the app calls.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

class Colors(val scheme: ColorScheme) {
    val primary: Color get() = scheme.primary
    val secondary: Color get() = scheme.secondary
    val background: Color get() = scheme.background
    val surface: Color get() = scheme.surface
    val onSecondary: Color get() = scheme.onSecondary
    val onBackground: Color get() = scheme.onBackground
    val onSurface: Color get() = scheme.onSurface

    // The getters under the minified names the decompiled code calls: d = onSurface (the drawer scrim's
    // colour), e = primary (selected tint, route line), g = surface (bar, button and sheet backgrounds).
    fun d(): Color = onSurface
    fun e(): Color = primary
    fun g(): Color = surface
}

fun lightColors(): Colors = Colors(lightColorScheme())

fun darkColors(): Colors = Colors(darkColorScheme())

class Typography(private val type: androidx.compose.material3.Typography) {
    val h3: TextStyle get() = type.displaySmall
    val h6: TextStyle get() = type.titleLarge
    val subtitle1: TextStyle get() = type.titleMedium
    val body2: TextStyle get() = type.bodyMedium
    val caption: TextStyle get() = type.bodySmall
}

object MaterialTheme {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = LocalColors.current
    val typography: Typography
        @Composable @ReadOnlyComposable get() = Typography(androidx.compose.material3.MaterialTheme.typography)
    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.shapes
}

@Composable
fun MaterialTheme(colors: Colors = MaterialTheme.colors, content: @Composable () -> Unit) {
    androidx.compose.material3.MaterialTheme(colorScheme = colors.scheme) {
        CompositionLocalProvider(
            LocalColors provides colors,
            LocalTypography provides MaterialTheme.typography,
            LocalShapes provides MaterialTheme.shapes,
            content = content
        )
    }
}

val LocalColors = staticCompositionLocalOf { lightColors() }
val LocalTypography = staticCompositionLocalOf { Typography(androidx.compose.material3.Typography()) }
val LocalShapes = staticCompositionLocalOf { Shapes() }

/*
 * Lets letter-named callers reach the theme through composition locals, each held as a_5 in a
 * holder object. The h3, subtitle1 and caption text styles and the medium shape are read through
 * letter-named properties.
 */
package d0

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalShapes
import androidx.compose.material.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.material3.Shapes
import androidx.compose.ui.text.TextStyle

/** Compose Material's Colors, Typography and Shapes and their composition locals, under their minified names. */
typealias l0_2 = Colors

object m0_2 {
    val a_5 = LocalColors
}

typealias r4_2 = Typography

val r4_2.c: TextStyle get() = h3
val r4_2.g: TextStyle get() = subtitle1
val r4_2.l: TextStyle get() = caption

object s4_2 {
    val a_5 = LocalTypography
}

typealias d3_2 = Shapes

val d3_2.b get() = medium

object e3_2 {
    val a_5 = LocalShapes
}

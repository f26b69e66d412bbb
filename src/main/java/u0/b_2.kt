package u0

import androidx.compose.ui.geometry.MutableRect

/** compose-ui's [MutableRect] under its minified name. */
typealias b_2 = MutableRect

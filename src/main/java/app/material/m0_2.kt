package app.material

import androidx.compose.material.LocalColors

/** Material's colour locals under their minified names: a_5 is LocalColors. */
object m0_2 {
    @JvmField
    val a_5 = LocalColors
}

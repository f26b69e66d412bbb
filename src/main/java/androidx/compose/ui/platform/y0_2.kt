package androidx.compose.ui.platform

/** Compose UI's composition locals under their minified holders. */
object y0_2 {
    val e_4 = LocalDensity
    val k_3 = LocalLayoutDirection
    val o_3 = LocalViewConfiguration
}

typealias n2_2 = ViewConfiguration

package d2

/** Compose UI's Density, LayoutDirection and IntSize.height under their minified names. */
typealias b_2 = androidx.compose.ui.unit.Density
typealias j_2 = androidx.compose.ui.unit.LayoutDirection

object i_2 {
    fun b(size: Long): Int = (size and 0xFFFFFFFFL).toInt()
}

package j1

import androidx.compose.ui.layout.ContentScale

/** ContentScale's companion under its minified holder. */
object f_2 {
    object a_2 {
        val b: ContentScale = ContentScale.Crop
    }
}

/** Compose UI's LayoutCoordinates; a() is its packed size. */
typealias o_2 = androidx.compose.ui.layout.LayoutCoordinates

fun o_2.a(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)

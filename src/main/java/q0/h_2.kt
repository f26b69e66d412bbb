package q0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Compose UI's [Modifier] under its minified name: a_2.a = the empty Modifier, Q = then. */
typealias h_2 = Modifier

val Modifier.Companion.a_2: Modifier.Companion get() = this
val Modifier.Companion.a: Modifier get() = Modifier
fun Modifier.Q(other: Modifier?): Modifier = if (other == null) this else then(other)

/** Compose UI's Alignment companion under its minified name. */
object a_2 {
    object a_3 {
        val c: Alignment = Alignment.Center
        val f: Alignment.Vertical = Alignment.Top
        val g: Alignment.Vertical = Alignment.CenterVertically
        val i: Alignment.Horizontal = Alignment.Start
    }
}

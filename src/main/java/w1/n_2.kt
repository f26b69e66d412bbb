package w1

import androidx.compose.ui.text.font.FontWeight

/** FontWeight's companion constants under their minified holder. */
object n_2 {
    val d: FontWeight = FontWeight.Normal
    val f: FontWeight = FontWeight.SemiBold
}

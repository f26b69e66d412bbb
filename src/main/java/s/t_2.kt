/*
 * Wraps a Modifier so that a tap runs onClick.
 */
package s

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Compose foundation's clickable. */
object t_2 {
    @JvmStatic fun d(m: Modifier, onClick: () -> Unit): Modifier = m.clickable(onClick = onClick)
}

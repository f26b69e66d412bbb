/*
 * Text layout callback that writes the line count of each finished text layout into the given
 * integer state.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class PageChangeListener(private val page: MutableState<Int>) : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {
        page.value = layoutResult.lineCount
    }
}

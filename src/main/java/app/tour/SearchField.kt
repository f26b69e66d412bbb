/*
 * Renders a single-line search input whose text is held by the caller: edits leave through
 * onValueChange and show up only when the caller passes them back as value. Gaining focus calls
 * onSearch. When onClear is given, the leading icon becomes a back arrow that runs it and then
 * drops focus through ClearAction; otherwise it shows a magnifier whose click does nothing. A
 * trailing icon, present only for non-empty text, empties it through ClearValueAction.
 */
package app.tour

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dralador.tulatour.R

object SearchField {
    @Composable
    fun SearchBar(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        onSearch: () -> Unit = NoOpAction,
        onClear: (() -> Unit)? = null
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // Read here because ClearAction needs the FocusManager at click time, and the composition
        // local can only be read during composition.
        val focusManager = LocalFocusManager.current
        val textStyle = TextStyle.Default.copy(color = MaterialTheme.colors.onSurface, fontSize = 18.sp)

        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            // onSearch fires whenever the field gains focus
            modifier = Modifier.onFocusChanged { if (it.isFocused) onSearch() },
            textStyle = textStyle,
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colors.onSurface),
            decorationBox = { innerTextField ->
                Row(
                    modifier.background(MaterialTheme.colors.surface, RoundedCornerShape(56))
                        .height(48.dp)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null onClear still leaves the magnifier clickable; ClearAction then
                    // ignores the tap.
                    Icon(
                        painterResource(if (onClear != null) R.drawable.arrow_left else R.drawable.magnify),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = ClearAction(onClear, focusManager)
                        ),
                        tint = MaterialTheme.colors.onSurface
                    )
                    Box(Modifier.weight(1f).padding(start = 8.dp)) {
                        // The hint sits beneath the input in the same Box and vanishes once value
                        // holds one character.
                        if (value.isEmpty()) {
                            Text(
                                stringResource(R.string.search_input_placeholder),
                                color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f)
                            )
                        }
                        innerTextField()
                    }
                    // Checked on each recomposition, so the button appears with the first typed
                    // character.
                    if (value.isNotEmpty()) {
                        Icon(
                            painterResource(R.drawable.close_circle_outline),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp).padding(start = 8.dp).clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = ClearValueAction(onValueChange)
                            ),
                            tint = MaterialTheme.colors.onSurface
                        )
                    }
                }
            }
        )
    }

    /**
     * Default for onSearch, so gaining focus without a handler has no effect.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }
}

/*
 * Renders a row of view-mode buttons from a small builder. content runs against a fresh
 * ViewModeCollector, whose calls record each mode with its handler in call order. The first
 * recorded mode becomes a filled Button and the rest become outlined buttons 16 dp apart, each
 * showing the mode's icon and label and calling its handler on click.
 */
package app.tour

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ModeMenu(content: ViewModeListener.() -> Unit) {
    // Items are collected again whenever the content changes, so the buttons call its current handlers.
    val items = remember(content) {
        ViewModeCollector().apply(content).items
    }

    Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // content must register at least one mode, since first() throws on an empty list;
        // registering the same mode twice shows two buttons.
        val first = items.first()
        Button(first.second, shape = RoundedCornerShape(20.dp)) {
            Icon(painterResource(first.first.iconRes), null, Modifier.size(16.dp))
            Spacer(Modifier.width(8.dp))
            Text(first.first.label)
        }

        items.subList(1, items.size).forEach { item ->
            Spacer(Modifier.width(16.dp))
            OutlinedButton(item.second, shape = RoundedCornerShape(20.dp)) {
                Icon(painterResource(item.first.iconRes), null, Modifier.size(16.dp))
                Spacer(Modifier.width(8.dp))
                Text(item.first.label, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }
    }
}

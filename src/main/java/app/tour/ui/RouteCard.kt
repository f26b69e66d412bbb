/*
 * Draws one list row for a map item, with a 64 dp rounded thumbnail from RouteListItem next to the
 * item's name and description. Each text is cut to two lines with an ellipsis. A divider inset
 * from the left follows the row. The whole row, its 16 dp padding included, responds to clicks.
 */
package app.tour.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.arcore.MapItem

@Composable
@Suppress("FunctionName")
fun RouteCard(item: MapItem, onClick: () -> Unit = {}) {
    // The lambda is remembered per onClick, so clickable gets the same object across
    // recompositions while the callback is unchanged.
    val clickEvent = remember(onClick) { { onClick() } }
    Row(
        Modifier.clickable(
            onClick = clickEvent
        ).padding(16.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RouteListItem(item, modifier = Modifier.size(64.dp).clip(MaterialTheme.shapes.medium))

        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(
                text = item.name,
                style = MaterialTheme.typography.h6,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = item.description,
                style = MaterialTheme.typography.caption,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
    // This is emitted after the Row, so it lands in the caller's layout as a separate child,
    // outside the clickable area.
    Divider(modifier = Modifier.padding(start = 16.dp))
}

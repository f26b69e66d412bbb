/*
 * Draws one full-width, clickable list row for a point of interest: a position number, a small
 * gap, then the entity's name clipped to one line. Because clickable comes before padding, the
 * padded area is part of the tap target.
 */
package app.tour

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import entity.PoiEntity

object EntityListItem {
    @Composable
    fun EntityRow(index: Int, entity: PoiEntity, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // Index is zero-based, so index 0 is shown as "1.".
            Text("${index + 1}.")
            Spacer(Modifier.width(8.dp))
            Text(entity.name, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }
}

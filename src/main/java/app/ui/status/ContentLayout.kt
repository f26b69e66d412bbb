/*
 * Renders an accordion in two passes. First, content registers title and body string resource ids
 * on a new ItemCollector. Then every recorded pair becomes a row, in order. All rows share one
 * remembered expanded position: clicks toggle it through ToggleSelectedIndex, and both the arrow
 * rotation and the body visibility read it.
 */
package app.ui.status

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dralador.tulatour.R

/**
 * An accordion of the items collected through [content]. Each item shows a title row; clicking
 * it toggles the item's text below, and at most one item is expanded at a time.
 */
@Composable
fun Content(content: @Composable ItemRenderer.() -> Unit) {
    // Reading itemRenderer.value calls the content lambda passed on the latest composition.
    val itemRenderer = rememberUpdatedState(content)
    // Holds the expanded position in collection order, or null when all rows are collapsed; it is
    // kept by position, not by the item's resource ids.
    val expandedIndex = remember {
        mutableStateOf<Int?>(null)
    }
    Column(
        Modifier
            .fillMaxWidth()
    ) {
        // A fresh collector is built on each composition, so items holds only what content
        // registered this time, not what earlier passes registered.
        ItemCollector().apply {
            itemRenderer.value(this)
        }.renderItems { index, key, position ->
            Divider(Modifier.padding(start = 16.dp))
            // Reuses one toggle action per position until the state object or the position
            // changes.
            val onClick = remember(expandedIndex, position) {
                ToggleSelectedIndex(position, expandedIndex)
            }
            Row(
                Modifier
                    .clickable(onClick = onClick)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(index), Modifier.fillMaxWidth(0.9f))
                // Example: with row 2 open, clicking row 0 sets the state to 0, so row 2's arrow
                // animates back to 0 degrees and row 0's turns to 180.
                val rotation = animateFloatAsState(
                    if (expandedIndex.value == position) 180f else 0f,
                    tween(300)
                )
                Icon(
                    painterResource(R.drawable.menu_down),
                    null,
                    Modifier
                        .padding(start = 16.dp)
                        .rotate(rotation.value)
                )
            }
            // The body comes from the pair's second value and shows only while this row is
            // expanded.
            AnimatedContainer(
                expandedIndex.value == position,
                Modifier
                    .background(MaterialTheme.colors.g(), RectangleShape)
                    .padding(16.dp)
            ) {
                Text(stringResource(key))
            }
        }
    }
}

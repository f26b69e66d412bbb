package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A card that reacts to a tap as a whole. */
@Composable
fun ClickableCard(onClick: () -> Unit, modifier: Modifier = Modifier, shape: Shape, content: @Composable ColumnScope.() -> Unit) =
    Card(onClick, modifier, shape = shape, content = content)

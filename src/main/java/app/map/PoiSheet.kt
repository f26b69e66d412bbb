/*
 * A fixed-height 160dp card that summarises a route. It shows the route's name, as much
 * description as fits under the name, an optional preview image to the right and a directions
 * button at the bottom. PageChangeListener writes the name's measured line count into remembered
 * state. The next composition then gives the description whatever remains of a three-line budget.
 * A null click handler is replaced by EmptyAction, so the card always receives a callback.
 */
package app.map

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import entity.RouteEntity
import app.tour.ModeMenu
import app.ui.ClickableCard
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun PoiDetails(poi: RouteEntity, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, onDirectionsClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    // Holds the name's line count from its last layout. It starts at 0, so the first composition
    // lets the description use all three lines.
    val page = remember { mutableStateOf(0) }

    ClickableCard(
        onClick ?: EmptyAction,
        Modifier.fillMaxWidth().height(160.dp).then(modifier),
        MaterialTheme.shapes.medium
    ) {
        Column(Modifier.padding(16.dp)) {
            Row {
                // With an image, the text column takes 75% of the row width and leaves a 16dp gap
                // before the image.
                Column(if (poi.previewImage != null) Modifier.fillMaxWidth(0.75f).padding(end = 16.dp) else Modifier) {
                    Text(
                        poi.name,
                        maxLines = 3,
                        onTextLayout = remember(page) { PageChangeListener(page) },
                        style = MaterialTheme.typography.subtitle1
                    )

                    // The description takes whatever is left of three lines
                    val remainingLines = 3 - page.value
                    if (remainingLines > 0) {
                        Text(
                            poi.description,
                            maxLines = remainingLines,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }

                if (poi.previewImage != null) {
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(poi.previewImage)
                        .crossfade(true)
                        .build()
                    // The image side is 18% of the screen width. For example, 400dp gives a 72dp
                    // square, kept at that size by requiredSize.
                    val size = (configuration.screenWidthDp * 0.18).toFloat()
                    AsyncImage(
                        request,
                        contentDescription = null,
                        modifier = Modifier.requiredSize(size.dp).clip(MaterialTheme.shapes.medium),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // The weighted spacer fills the card's leftover height, which pushes the menu to the
            // bottom of the 160dp card.
            Spacer(Modifier.weight(1f))

            ModeMenu {
                onDirections(onDirectionsClick)
            }
        }
    }
}

/**
 * No-op fallback passed to ClickableCard when the caller gives no onClick.
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Shows a point of interest as a fixed-height tappable card: name and description on the left, an
 * optional cropped preview image on the right, and mode actions along the bottom. The title's
 * measured line count is kept in remembered state so that the description gets only the lines left
 * out of three. Each action callback is handed straight to the mode menu.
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

import entity.PoiEntity
import app.tour.ModeMenu
import app.ui.ClickableCard

import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun PoiActions(
    poi: PoiEntity,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    onArClick: () -> Unit,
    on3dClick: () -> Unit,
    onDirectionsClick: () -> Unit,
    showFirstButton: Boolean = true
){
    val configuration = LocalConfiguration.current

    // Lines taken by the title; the description gets what is left of three lines
    val titleLineCount = remember { mutableStateOf(0) }
    val shape = MaterialTheme.shapes.medium

    // A null onDismiss becomes an empty action, so tapping the card then does nothing; the
    // caller's modifier is applied after the fixed width and height.
    ClickableCard(
        onClick = onDismiss ?: {},
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .then(modifier),
        shape = shape
    ) {
        Column(modifier = Modifier.padding(16.dp)) {

            Row {

                // Details
                Column(
                    modifier = if (poi.previewImage != null) Modifier.fillMaxWidth(.75f).padding(end = 16.dp) else Modifier
                ) {

                    // The count starts at 0, so on the first pass the description gets all three
                    // lines until the title's layout reports its count and recomposes.
                    Text(text = poi.name,
                        style = MaterialTheme.typography.subtitle1,
                        maxLines = 3,
                        onTextLayout = { titleLineCount.value = it.lineCount })


                    // For example, a two-line title leaves one description line, and a three-line
                    // title hides the description, so maxLines stays at least 1.
                    if (3 - titleLineCount.value > 0) {
                        Text(
                            text = poi.description,
                            style = MaterialTheme.typography.body2,
                            maxLines = 3 - titleLineCount.value
                        )
                    }
                }

                // Picture preview
                if (poi.previewImage != null) {
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(poi.previewImage)
                        .crossfade(true)
                        .build()

                    // The square side scales with screen width: a 400dp-wide screen gives 72dp.
                    val imageSize = (configuration.screenWidthDp * .18).dp

                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier
                            .requiredSize(imageSize)
                            .clip(MaterialTheme.shapes.medium),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // Takes the card's leftover height so the mode menu sits at the bottom.
            Spacer(Modifier.weight(1f))

            // The 3D entry appears only when the point has a model URL; directions is added in
            // every case.
            ModeMenu {
                if (showFirstButton) onAr(onArClick)
                if (poi.model3dUrl != null) onThreeD(on3dClick)
                onDirections(onDirectionsClick)
            }
        }
    }
}

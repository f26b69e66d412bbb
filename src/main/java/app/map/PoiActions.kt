/*
 * Shows a point of interest as a column at least a quarter of the screen tall. The column holds
 * its name, a menu of travel modes, an optional preview image and a scrollable Markdown
 * description. The AR and 3D entries join the menu only when their flags are true, but directions
 * is always added. Two per-POI flags, set by the image request's listener, decide whether the
 * image stays collapsed, is shown at full size, or is dropped from the layout.
 */
package app.map

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import entity.PoiEntity
import app.tour.ModeMenu
import app.ui.status.MarkdownText
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun PoiActionBar(poi: PoiEntity, onArClick: () -> Unit, on3dClick: () -> Unit, onDirectionsClick: () -> Unit, showAr: Boolean = true, showThreeD: Boolean = true) {
    val configuration = LocalConfiguration.current
    // A quarter of the screen height in dp, used as the minimum height. For example, an 800dp
    // screen gives 200dp.
    val height = configuration.screenHeightDp * .25f

    // Kept per POI, so another POI's image is requested and shown afresh.
    var imageLoaded by remember(poi) { mutableStateOf(false) }
    // Once set by the error listener, this stays true for this POI, so the image is not requested
    // again.
    var imageFailed by remember(poi) { mutableStateOf(false) }

    Column(Modifier.padding(16.dp).heightIn(min = height.dp)) {
        Text(poi.name, style = MaterialTheme.typography.subtitle1)

        ModeMenu {
            // AR and 3D are optional entries, while the directions entry below is always present.
            if (showAr)
                onAr(onArClick)

            if (showThreeD)
                onThreeD(on3dClick)

            onDirections(onDirectionsClick)
        }

        Spacer(Modifier.height(8.dp))

        // When loading fails, recomposition drops the AsyncImage, so no empty space is left
        // between the two spacers.
        if (poi.previewImage != null && !imageFailed) {
            val request = ImageRequest.Builder(LocalContext.current)
                .data(poi.previewImage)
                .crossfade(false)
                .listener(
                    onStart = {},
                    onError = { _, _ -> imageFailed = true },
                    onSuccess = { _, _ -> imageLoaded = true },
                    onCancel = {})
                .build()
            AsyncImage(
                request,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().let {
                    // Keep the image collapsed until the flag is set
                    if (!imageLoaded)
                        // A 1dp height keeps the AsyncImage in the layout, so its request can run
                        // and reach onSuccess, while taking almost no space.
                        it.height(1.dp)
                    else
                        it
                }.clip(MaterialTheme.shapes.medium),
                contentScale = ContentScale.FillHeight)
        }

        Spacer(Modifier.height(8.dp))

        // Only the description scrolls, so the name, menu and image stay where they are.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            MarkdownText(
                markdown = poi.description
            )
        }
    }
}

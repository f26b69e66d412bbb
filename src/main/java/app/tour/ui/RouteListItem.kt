/*
 * Draws the thumbnail for a map item. When subtitle is set, it is loaded asynchronously as image
 * data, cropped to fill the caller's modifier, with a crossfade. Otherwise a faded placeholder
 * icon is centred on a secondary-colored background.
 */
package app.tour.ui

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import app.arcore.MapItem
import app.modifier.iconBackground

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dralador.tulatour.R

@Composable
@Suppress("FunctionName")
fun RouteListItem(item: MapItem, modifier: Modifier = Modifier) {
    if (item.subtitle != null) {
        val context: Context = LocalContext.current
        val requestSvg = ImageRequest.Builder(context).data(item.subtitle).crossfade(true).build()
        AsyncImage(model = requestSvg, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    } else {
        Box(modifier = modifier.iconBackground(MaterialTheme.colors.secondary), contentAlignment = Alignment.Center) {
            // Point-of-interest items get the marker drawable and every other item gets the routes
            // drawable. The icon fills 60% of the box and is drawn at 40% alpha.
            Icon(
                painter = painterResource(if (item is MapItem.PoiItem) R.drawable.map_marker else R.drawable.routes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(.6f),
                tint = MaterialTheme.colors.onSecondary.copy(alpha = .4f),
            )
        }
    }
}

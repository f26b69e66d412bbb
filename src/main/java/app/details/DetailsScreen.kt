package app.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.arcore.MapItem
import app.tour.AudioPlayer
import app.tour.ui.RouteCard
import app.ui.status.AsyncStateContent
import app.ui.status.MarkdownText
import app.ui.status.SnackbarHost
import coil.compose.AsyncImage
import entity.PoiEntity
import serviceprovider.LocalServiceProvider

/**
 * Details of the POI or route that the back stack entry's "type" and "id" name: its image, name and description,
 * a POI's audio guide, a route's POIs in order. "На карте" shows a POI selected ([onSelect]) or a route focused
 * ([onFocus]) on the map; a tap on one of a route's POIs opens its details ([onPoi]).
 */
@Composable
fun DetailsScreen(onPoi: (PoiEntity) -> Unit, onSelect: (MapItem) -> Unit, onFocus: (MapItem) -> Unit) {
    val arguments = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    val type = arguments?.getString("type") ?: "poi"
    val id = arguments?.getInt("id") ?: 0
    val viewModel = LocalServiceProvider.current.provideComposable(PageViewModel::class) as PageViewModel
    LaunchedEffect(type, id) { viewModel.load(type, id) }
    SnackbarHost { Column(Modifier.verticalScroll(rememberScrollState())) {
        AsyncStateContent(viewModel.pageState.value) { (item, pois) ->
            item.subtitle?.let {
                AsyncImage(it, null, Modifier.fillMaxWidth().height(200.dp), contentScale = ContentScale.Crop)
            }
            Column(Modifier.padding(16.dp)) {
                Text(item.name, style = MaterialTheme.typography.h6)
                (item as? MapItem.PoiItem)?.poi?.audioUrl?.let { AudioPlayer(it) }
                MarkdownText(item.description)
                Button({ if (item is MapItem.PoiItem) onSelect(item) else onFocus(item) }) { Text("На карте") }
            }
            pois.forEach { poi -> RouteCard(MapItem.PoiItem(poi)) { onPoi(poi) } }
        }
    } }
}

package app.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.arcore.MapItem
import app.tour.ui.RouteCard
import app.ui.status.AsyncStateContent
import list.ListViewModel
import serviceprovider.LocalServiceProvider

/**
 * The List tab: the routes and POIs of [ListViewModel], sorted by name; a tap hands the item to [onClick].
 */
@Composable
fun ListScreen(onClick: (MapItem) -> Unit) {
    val viewModel = LocalServiceProvider.current.provideComposable(ListViewModel::class) as ListViewModel
    Column {
        AsyncStateContent(viewModel.itemsState.value) { items ->
            LazyColumn {
                items(items) { item -> RouteCard(item) { onClick(item) } }
            }
        }
    }
}

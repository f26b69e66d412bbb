/*
 * Supplies the search bar content for an animated visibility block and wires its callbacks to
 * MapViewModel. Typing updates the search text, and the search action opens the search dialog. A
 * close action is passed only while that dialog is open.
 */
package app.map.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.directions.MapViewModel
import androidx.compose.material.BottomSheetScaffoldState as ScaffoldState
import app.tour.SearchField
import app.util.RouteResult
import f0.call
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v.i1_2

class SearchBarContent(
    private val viewModel: MapViewModel,
    private val scope: CoroutineScope,
    private val scope2: ScaffoldState,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // The query is read from the state each time this content is invoked, so the field shows
        // the view model's current text.
        val query = viewModel.state.search
        val onQueryChange = { value: String -> viewModel.setSearch(value) }
        val modifier = i1_2.c(Modifier, 1f)
        val onClear = {
            scope.launch {
                // The sheet is expanded only when an item is already selected, and with no
                // selection it stays as it is.
                if (viewModel.state.selectedItem != null) scope2.bottomSheetState.expand()
            }
            viewModel.state = viewModel.state.copy(searchDialogOpened = true)
            if (viewModel.state.searchResults is RouteResult.Error) {
                // A failed search leaves a RouteResult.Error, and clearing the query here means
                // the reopened dialog starts from an empty field.
                viewModel.setSearch("")
            }
        }
        // When the dialog is closed, SearchBar receives null and so gets no close callback.
        val onClose = if (viewModel.state.searchDialogOpened) {
            { viewModel.closeSearchDialog() }
        } else {
            null
        }
        composer.call {
            SearchField.SearchBar(
                value = query,
                onValueChange = onQueryChange,
                modifier = modifier,
                onSearch = onClear,
                onClear = onClose,
            )
        }
    }
}

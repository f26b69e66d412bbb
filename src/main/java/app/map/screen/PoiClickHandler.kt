/*
 * Handles a tap on a point of interest by launching one coroutine that, when animate is false,
 * first selects the item through selectItem and then scrolls the pager to that item's page.
 */
package app.map.screen

import app.arcore.MapItem
import app.directions.MapViewModel
import app.map.MapController
import androidx.compose.material.BottomSheetScaffoldState as ScaffoldState
import entity.PoiEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class PoiClickHandler(
    private val scope: CoroutineScope,
    private val animate: Boolean,
    private val viewModel: MapViewModel,
    private val controller: MapController,
    private val scope2: ScaffoldState,
    private val listState: PagerState,
) : (PoiEntity) -> Unit {
    override fun invoke(poi: PoiEntity) {
        scope.launch {
            if (!animate) selectItem(viewModel, controller, scope2, MapItem.PoiItem(poi), true)
            // indexOfFirst compares with equals and returns -1 when no PoiItem in the current
            // state holds this poi, so the pager is left unchanged.
            val index = viewModel.state.items.indexOfFirst { it is MapItem.PoiItem && it.poi == poi }
            // An offset of 0f lands on the start of the page rather than partway into it.
            if (index >= 0) listState.scrollToPage(index, 0f)
        }
    }
}

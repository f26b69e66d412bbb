/*
 * Composes one pager page for the map's item list and picks the UI by the item's kind. For a POI
 * it builds select, route, AR and directions callbacks, decides whether AR is offered, and calls
 * PoiActions. For a route it builds select and close callbacks and calls PoiDetails. All pages
 * share the view model, scope, sheet state and refreshing flag passed in, and the callbacks are
 * rebuilt on every composition.
 */
package app.map.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.ar.model.ArHandler
import app.arcore.ArCoreAvailability as ArAvailability
import app.arcore.ArCoreAvailabilityProvider
import app.arcore.LocationPermissionsState
import app.directions.MapViewModel
import app.map.MapController
import app.arcore.MapItem
import app.map.PoiActions
import app.map.PoiDetails
import app.map.pager.PagerPageTransform
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
internal class MapPagerContent(
    private val state: MapViewModel,
    private val connectivityChecker: ArCoreAvailabilityProvider,
    private val scope: CoroutineScope,
    private val loader: MapController,
    private val mapController: BottomSheetScaffoldState,
    private val actions: ArHandler,
    private val pageRepository: LocationPermissionsState,
    private val refreshing: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(pagerScope: PagerScope, page: Int) {
    // page must be a valid index into state.state.items. The item is read from the current
    // view-model state on each composition, so a changed list changes what the page shows. Item
    // kinds other than POI and route compose nothing.
    when (val item = state.state.items[page]) {
      is MapItem.PoiItem -> {
        val poi = item.poi
        // PagerPageTransform is built from the pager scope and this page's index and applied as
        // the graphics layer block, so the page's drawing transform follows its pager position.
        val modifier = Modifier.graphicsLayer(PagerPageTransform(pagerScope, page))
        val onSelect = SelectPoiAction(
          scope,
          item,
          state,
          loader,
          mapController
        )
        val onRouteClicked = RouteToPoiAction(actions, item)
        val onArClicked = ShowPoiDetailsAction(actions, item)
        val onDirectionsClicked =
          ToggleDirectionsAction(
            mapController,
            refreshing,
            state,
            item,
            pageRepository,
            scope
          )
        // AR is offered only for POIs that have an AR model and when ARCore is not known to be unusable
        val isArReady = if (item.poi.modelUrl != null) {
          // Availability is read again on each composition of a POI page that has a model. For
          // example, a non-null modelUrl with UNSUPPORTED_DEVICE_NOT_CAPABLE gives false, while
          // any value other than the three listed gives true.
          val availability = connectivityChecker.getAvailability()
          availability != ArAvailability.UNKNOWN_ERROR &&
            availability != ArAvailability.UNKNOWN_TIMED_OUT &&
            availability != ArAvailability.UNSUPPORTED_DEVICE_NOT_CAPABLE
        } else {
          // Without a modelUrl the result is false, and availability is never queried.
          false
        }
        PoiActions(
          poi,
          modifier,
          onSelect,
          onRouteClicked,
          onArClicked,
          onDirectionsClicked,
          isArReady
        )
      }

      is MapItem.RouteItem -> {
        val route = item.route
        val modifier = Modifier.graphicsLayer(PagerPageTransform(pagerScope, page))
        // A route page reuses the select action with the route item itself. Its close button goes
        // through the same ToggleDirectionsAction that a POI page's directions button uses.
        val onSelectForDirections = SelectPoiAction(
          scope,
          item,
          state,
          loader,
          mapController
        )
        val onClose = ToggleDirectionsAction(
          mapController,
          refreshing,
          state,
          item,
          pageRepository,
          scope
        )
        PoiDetails(
          route,
          modifier,
          onSelectForDirections,
          onClose
        )
      }

      else -> {
      }
    }
  }
}

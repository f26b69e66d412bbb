package app.map.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ar.model.ArHandler
import app.ar.model.ArHandlerContent
import app.ar.model.rememberArHandler
import app.arcore.ArCoreAvailability
import app.arcore.ArCoreInstallChecker
import app.arcore.LocationPermissionsState
import app.arcore.MapItem
import app.arcore.RememberArCoreStateLambda
import app.arcore.rememberLocationPermissionsState
import app.directions.DirectionsViewModel
import app.directions.MapViewModel
import app.map.DirectionsDialogContent
import app.map.LocationButton
import app.map.MapController
import app.map.MapState
import app.map.PoiActionBar
import app.map.PoiMap
import app.map.rememberMapState
import app.map.showPoiSheet
import app.ui.status.SnackbarHost
import app.util.RouteResult
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import entity.PoiEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import serviceprovider.LocalServiceProvider

/** What the map is asked to do with an item: select it, or open directions to it. */
sealed interface MapAction {
    data class SelectItem(val item: MapItem) : MapAction
    data class ShowDirections(val item: MapItem) : MapAction
    object NoOp : MapAction
}

/** The "sheet was expanded" flag that closing directions restores. */
typealias MapSheetLaunch = MutableState<Boolean>

fun MapSheetLaunch.setExpanded(expanded: Boolean) {
    value = expanded
}

/** A route's POIs among the loaded ones, in their stored order. */
private fun routePois(vm: MapViewModel, item: MapItem.RouteItem): RouteResult<List<PoiEntity>> =
    when (val pois = vm.state.pois) {
        is RouteResult.Success -> RouteResult.Success(pois.data.filter { it.routeId == item.route.externalId })
        else -> pois
    }

/**
 * Selects [item] and opens its sheet; with [showOnMap] the map also moves to it (a POI's point, or
 * a route's POIs).
 */
suspend fun selectItem(vm: MapViewModel, map: MapController, sheet: BottomSheetScaffoldState, item: MapItem, showOnMap: Boolean) {
    vm.state = vm.state.copy(selectedItem = item)
    if (showOnMap) {
        when (item) {
            is MapItem.PoiItem -> map.showPoint(item.poi)
            is MapItem.RouteItem -> (routePois(vm, item) as? RouteResult.Success)?.let { map.showPois(it.data, false) }
        }
    }
    openDirections(sheet)
}

/**
 * Opens directions to [item], or closes them when they are open. Without the location permission
 * it is asked for (or its rationale shown), and directions open only from the override point.
 * [expanded] keeps whether the sheet was expanded, so closing directions can expand it again.
 */
fun toggleDirections(
    sheet: BottomSheetScaffoldState,
    expanded: MutableState<Boolean>,
    vm: MapViewModel,
    item: MapItem,
    permissions: LocationPermissionsState,
    scope: CoroutineScope
) {
    if (vm.state.directionsOpenedOn != null) {
        vm.state = vm.state.copy(directionsOpenedOn = null, direction = null)
        return
    }
    if (!permissions.isGranted) {
        permissions.launchRequest()
        if (vm.state.primaryPoiCoords == null) return
    }
    expanded.value = sheet.bottomSheetState.currentValue == SheetValue.Expanded
    vm.state = vm.state.copy(directionsOpenedOn = item)
    scope.launch {
        try {
            sheet.bottomSheetState.partialExpand()
        } catch (ignored: IllegalArgumentException) {
        }
    }
}

/** Expands the sheet of the selected item and shows that item on the map. */
fun expandSheet(sheet: BottomSheetScaffoldState, map: MapController, vm: MapViewModel, scope: CoroutineScope) {
    val item = vm.state.selectedItem ?: return
    scope.launch { selectItem(vm, map, sheet, item, true) }
}

/**
 * The map tab: the POI map with its markers, route line and location button, the search bar and its
 * results, the card pager over the map's items, the selected item's sheet and the directions panel.
 * [state] asks for an item to be selected or focused (from the details screen).
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MapScreen(state: MapState) {
    val services = LocalServiceProvider.current
    val viewModel = services.provideComposable(MapViewModel::class) as MapViewModel
    val directions = services.provideComposable(DirectionsViewModel::class) as DirectionsViewModel
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val mapController = rememberMapState()
    val sheet = rememberBottomSheetScaffoldState()
    val expanded = remember { mutableStateOf(false) }
    val availability = remember { mutableStateOf(ArCoreAvailability.UNKNOWN_CHECKING) }
    LaunchedEffect(context, block = RememberArCoreStateLambda(availability, context))
    val arCore = remember(availability.value) { ArCoreInstallChecker(availability.value, context) }
    val mapState = viewModel.state
    val pois = (mapState.pois as? RouteResult.Success)?.data ?: emptyList()
    val pagerState = rememberPagerState()
    // PoiMap frames the POIs it is built with, none yet on the first start, so they are framed again once loaded.
    LaunchedEffect(pois.isEmpty()) { mapController.showPois(pois, true) }

    SnackbarHost {
        val permissions = rememberLocationPermissionsState {}
        val arHandler = rememberArHandler(arCore)
        LaunchedEffect(state, mapState.items.isEmpty()) {
            val action = when (state) {
                is MapState.Selected -> MapAction.SelectItem(state.item)
                is MapState.Focused -> MapAction.ShowDirections(state.item)
                MapState.Idle -> MapAction.NoOp
            }
            if (mapState.items.isNotEmpty()) {
                MapEventHandlerJob(action, viewModel, mapController, sheet, permissions, scope, expanded)(this)
            }
        }
        BottomSheetScaffold(
            scaffoldState = sheet,
            sheetPeekHeight = 0.dp,
            sheetContent = { SelectedItemSheet(viewModel, mapController, sheet, arHandler, permissions, scope, expanded) }
        ) {
            Box(Modifier.fillMaxSize()) {
                PoiMap(
                    pois,
                    PoiClickHandler(scope, false, viewModel, mapController, sheet, pagerState),
                    Modifier.fillMaxSize(),
                    mapController,
                    mapState.direction
                )
                if (mapState.directionsOpenedOn == null) {
                    Box(Modifier.padding(16.dp)) {
                        AnimatedVisibility(true) { SearchBarContent(viewModel, scope, sheet)(this, currentComposer, 0) }
                    }
                    Box(Modifier.align(Alignment.TopEnd).padding(top = 80.dp, end = 16.dp)) {
                        LocationButton(mapController, currentComposer, 0)
                    }
                    if (mapState.items.isNotEmpty() && !mapState.searchDialogOpened) {
                        val pages = MapPagerContent(viewModel, arCore, scope, mapController, sheet, arHandler, permissions, expanded)
                        HorizontalPager(
                            count = mapState.items.size,
                            state = pagerState,
                            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp)
                        ) { page -> pages(this, page) }
                    }
                    Box(Modifier.padding(top = 80.dp)) {
                        val select = MapPageSelectHandler(expanded, viewModel, scope, mapController, sheet)
                        showPoiSheet(
                            mapState.searchDialogOpened,
                            mapState.searchResults,
                            object : qa.l_2<PoiEntity, Unit> {
                                override fun N(a: PoiEntity) = select(a)
                            },
                            currentComposer,
                            0
                        )
                    }
                }
                // keyed on the primary point, which loads after the first frame, so the panel's start mode is chosen with it
                key(mapState.primaryPoiCoords) {
                    DirectionsDialogContent(
                        directions,
                        mapState.directionsOpenedOn,
                        mapController,
                        MapRefreshHandler(viewModel, directions, scope, expanded, sheet),
                        MapPolygonsHandler(viewModel),
                        buttonOffset = mapState.primaryPoiCoords
                    )
                }
            }
        }
        ArHandlerContent(arHandler)
    }
}

/** The selected item's sheet: a POI's details, or a route's POIs in order. */
@Composable
private fun SelectedItemSheet(
    viewModel: MapViewModel,
    mapController: MapController,
    sheet: BottomSheetScaffoldState,
    arHandler: ArHandler,
    permissions: LocationPermissionsState,
    scope: CoroutineScope,
    expanded: MutableState<Boolean>
) {
    when (val item = viewModel.state.selectedItem) {
        is MapItem.PoiItem -> PoiActionBar(
            item.poi,
            RouteToPoiAction(arHandler, item),
            ShowPoiDetailsAction(arHandler, item),
            ToggleDirectionsAction(sheet, expanded, viewModel, item, permissions, scope),
            showAr = item.poi.modelUrl != null,
            showThreeD = item.poi.model3dUrl != null
        )
        is MapItem.RouteItem -> showPoiSheet(
            item.route,
            routePois(viewModel, item),
            { poi -> scope.launch { selectItem(viewModel, mapController, sheet, MapItem.PoiItem(poi), true) } },
            ToggleDirectionsAction(sheet, expanded, viewModel, item, permissions, scope),
            currentComposer,
            0
        )
        null -> Spacer(Modifier.height(1.dp))
    }
}


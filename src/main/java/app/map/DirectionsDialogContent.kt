/*
 * Builds the directions panel for a selected map item in Compose. On every composition it hands
 * the route callback and the map controller to the view model. A LaunchedEffect then picks a start
 * point, either the given offset or the device location, and asks the view model to route to the
 * item. It clears the routes when there is no item or no start. While an item is set, two overlaid
 * panels fade in: the top one holds the start picker, the waypoints and the travel profile
 * buttons, and the bottom one shows the location button and the selected route's header. Both
 * panels report their pixel heights into options.
 */
package app.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.arcore.MapItem
import app.directions.DirectionsViewModel
import app.ui.status.AsyncStateContent
import com.dralador.tulatour.R
import directions.TravelProfile
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.compose.runtime.currentComposer
import app.util.RouteResult
import app.util.formatDuration

/**
 * Shows the route panel for [element]: the start location picker, the waypoints,
 * the travel profiles with their durations and the route result.
 */
@Composable
fun DirectionsDialogContent(
    vm: DirectionsViewModel,
    element: MapItem?,
    mapController: MapController,
    onClose: () -> Unit,
    onDirection: (Array<DoubleArray>) -> Unit,
    options: PairedIntStates = rememberDirectionsOptions(),
    buttonOffset: df.f_2? = null,
) {
    // Starts in OVERRIDE only when an offset is supplied. Because remember has no key, a later
    // change of buttonOffset does not reset the mode the user picked.
    var locationMode by remember { mutableStateOf(if (buttonOffset != null) LocationMode.OVERRIDE else LocationMode.MY_POSITION) }
    var menuExpanded by remember { mutableStateOf(false) }
    // Without an offset, OVERRIDE is dropped. That leaves only MY_POSITION, so the click handler
    // on the start field never opens the menu.
    val locationModes = LocationMode.values().filter { !(buttonOffset == null && it == LocationMode.OVERRIDE) }
    val context = LocalContext.current
    // Assigned on every recomposition, so the view model always calls the most recent onDirection
    // lambda.
    vm.onRouteChanged = onDirection

    // Assure state connected
    vm.mapController = mapController

    // An exhaustive when over TravelProfile. A new profile needs a branch here and an iconButton
    // below.
    val routeState = when (vm.state.profile) {
        TravelProfile.DRIVING_CAR -> vm.state.routeCar
        TravelProfile.CYCLING_ROAD -> vm.state.routeBicycle
        TravelProfile.FOOT_WALKING -> vm.state.routeFoot
    }

    // Restarts whenever the item, the chosen mode or the controller changes. Picking a menu entry
    // therefore reroutes from the new start.
    LaunchedEffect(element, locationMode, mapController) {
        // Read before the branch even when element is null, and used only by the MY_POSITION case.
        val location = mapController.getMyLocation()
        if (element != null) {
            when {
                // The null check also smart-casts buttonOffset for select.
                locationMode == LocationMode.OVERRIDE && buttonOffset != null -> {
                    vm.select(element, buttonOffset)
                }

                // If MY_POSITION is chosen but no location is known, this case fails and the else
                // branch closes the panel.
                locationMode == LocationMode.MY_POSITION && location != null -> {
                    vm.select(element, location)
                }

                else -> {
                    // Covers no usable start point, for example OVERRIDE with a null offset or
                    // MY_POSITION with a null location. Routes are cleared before onClose so
                    // nothing stale stays drawn.
                    vm.clearRoutes()
                    onClose()
                }
            }
        } else {
            // A null element only clears routes and does not call onClose.
            vm.clearRoutes()
        }
    }

    // Top panel. It shares its visibility condition with the bottom panel at 269, so both fade in
    // and out together.
    AnimatedVisibility(
        visible = element != null,
        enter = fadeIn(initialAlpha = 0.7f),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
        ) {
            // The measured height includes this column's padding and its contents, but not the
            // progress bar added at 259.
            Column(
                modifier = Modifier
                    .padding(16.dp, 16.dp, 16.dp, 8.dp)
                    // Remember the height of the top panel
                    .onSizeChanged { options.topHeight = it.height },
            ) {
                // The back arrow only calls onClose. Routes are cleared by the effect above once
                // element becomes null.
                Box(modifier = Modifier.padding(bottom = 8.dp)) {
                    Icon(
                        painter = painterResource(R.drawable.arrow_left),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .size(32.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onClose() }
                    )
                    // Capped at 192dp and scrollable, so a long waypoint list scrolls instead of
                    // pushing the profile row down.
                    Row(
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .heightIn(max = 192.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // The icon rail: one person icon for the start, then one dots and pin pair
                        // per waypoint, matching the text fields in the column at 168.
                        Column(modifier = Modifier.padding(start = 16.dp, end = 8.dp)) {
                            Image(
                                painter = painterResource(R.drawable.map_person),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .size(16.dp)
                            )
                            // Uses the waypoint count from state, so the rail and the list at 201
                            // grow together.
                            repeat(vm.state.waypoints.size) {
                                Icon(
                                    painter = painterResource(R.drawable.dots_vertical),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(top = 9.dp, bottom = 8.dp)
                                        .size(16.dp),
                                    tint = MaterialTheme.colors.onSurface.copy(alpha = 0.7f)
                                )
                                Image(
                                    painter = painterResource(R.drawable.map_pin),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp)
                                )
                            }
                        }
                        Column {
                            // The start field and its dropdown share a Box, so the menu is
                            // anchored under the field.
                            Box(modifier = Modifier.fillMaxWidth()) {
                                Text(
                                    text = when (locationMode) {
                                        // The label for OVERRIDE. It must match the menu text at
                                        // 193.
                                        LocationMode.OVERRIDE -> "\u0413\u043b\u044d\u043c\u043f\u0438\u043d\u0433"
                                        LocationMode.MY_POSITION -> "\u041c\u043e\u0451 \u043c\u0435\u0441\u0442\u043e\u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435"
                                    },
                                    modifier = Modifier
                                        .border(
                                            1.dp,
                                            SolidColor(MaterialTheme.colors.onSurface.copy(alpha = 0.7f)),
                                            RoundedCornerShape(6.dp)
                                        )
                                        .clickable { if (locationModes.size > 1) menuExpanded = true }
                                        .padding(8.dp)
                                        .fillMaxWidth()
                                )
                                DropdownMenu(
                                    expanded = menuExpanded,
                                    onDismissRequest = { menuExpanded = false }
                                ) {
                                    locationModes.forEach { mode ->
                                        DropdownMenuItem(onClick = { locationMode = mode; menuExpanded = false }) {
                                            Text(
                                                text = when (mode) {
                                                    LocationMode.OVERRIDE -> "\u0413\u043b\u044d\u043c\u043f\u0438\u043d\u0433"
                                                    LocationMode.MY_POSITION -> "\u041c\u043e\u0451 \u043c\u0435\u0441\u0442\u043e\u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435"
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                            // Each waypoint adds a 12dp gap and a one-line bordered field. Tapping
                            // a field asks mapController to show that point.
                            vm.state.waypoints.forEach { point ->
                                Spacer(modifier = Modifier.height(12.dp))
                                Text(
                                    text = point.name,
                                    modifier = Modifier
                                        .border(
                                            1.dp,
                                            SolidColor(MaterialTheme.colors.onSurface.copy(alpha = 0.7f)),
                                            RoundedCornerShape(6.dp)
                                        )
                                        .clickable { mapController.showPoint(point) }
                                        .padding(8.dp)
                                        .fillMaxWidth(),
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
                // Each button shows the duration of its own route, not only the selected one, so
                // the user can compare profiles before switching.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Copied into locals so the `is RouteResult.Success` checks below can
                    // smart-cast them to reach data.
                    val carRoute = vm.state.routeCar
                    val bikeRoute = vm.state.routeBicycle
                    val footRoute = vm.state.routeFoot
                    iconButton(
                        painterResource(R.drawable.car),
                        if (carRoute is RouteResult.Success) {
                            // Takes the first feature's summary duration in seconds, truncated to
                            // a whole number. For example, 754.6 becomes 754 seconds before
                            // formatDuration. Any non-Success route shows "-".
                            formatDuration(carRoute.data.features[0].properties.summary.duration.toLong().toDuration(DurationUnit.SECONDS))
                        } else {
                            "-"
                        },
                        vm.state.profile == TravelProfile.DRIVING_CAR,
                        { vm.setProfile(TravelProfile.DRIVING_CAR) }
                    )
                    iconButton(
                        painterResource(R.drawable.bike),
                        if (bikeRoute is RouteResult.Success) {
                            formatDuration(bikeRoute.data.features[0].properties.summary.duration.toLong().toDuration(DurationUnit.SECONDS))
                        } else {
                            "-"
                        },
                        vm.state.profile == TravelProfile.CYCLING_ROAD,
                        { vm.setProfile(TravelProfile.CYCLING_ROAD) }
                    )
                    iconButton(
                        painterResource(R.drawable.walk),
                        if (footRoute is RouteResult.Success) {
                            formatDuration(footRoute.data.features[0].properties.summary.duration.toLong().toDuration(DurationUnit.SECONDS))
                        } else {
                            "-"
                        },
                        vm.state.profile == TravelProfile.FOOT_WALKING,
                        { vm.setProfile(TravelProfile.FOOT_WALKING) }
                    )
                }
            }
            // A thin bar under the top panel while the selected route loads.
            if (vm.state.selectedRoute() is RouteResult.Loading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                )
            }
        }
    }

    // Bottom overlay. It fills the screen but stacks its children at the bottom end, so the
    // location button sits above the route panel.
    AnimatedVisibility(
        visible = element != null,
        enter = fadeIn(initialAlpha = 0.7f),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End
        ) {
            Box(modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp)) {
                LocationButton(mapController, currentComposer, 0)
            }
            // Its measured height, stored as bottomHeight, includes the progress bar when one is
            // shown.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface)
                    // Remember the height of the bottom panel
                    .onSizeChanged { options.bottomHeight = it.height }
            ) {
                // Idle is treated like Loading here, so before the first result the user sees a
                // progress bar rather than empty content.
                if (routeState is RouteResult.Loading || routeState is RouteResult.Idle) {
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp, 16.dp, 16.dp, 8.dp)
                ) {
                    // The exact complement of the check at 289. In this panel, either the bar or
                    // the route content appears, never both.
                    if (routeState !is RouteResult.Loading && routeState !is RouteResult.Idle) {
                        // AsyncStateContent receives the remaining states and renders the
                        // successful route through RouteHeaderContent.
                        AsyncStateContent(routeState) { route ->
                            RouteHeaderContent(vm, context)(route, currentComposer, 0)
                        }
                    }
                }
            }
        }
    }

    // Steps exist only for a successful route. stepsOpened decides whether they are visible, and
    // closeSteps hides them.
    if (routeState is RouteResult.Success) {
        // Receives the current stepsOpened flag and a reference to closeSteps, so the sheet can
        // hide itself through the view model.
        routeSheet(vm, routeState.data, vm.state.stepsOpened, vm::closeSteps)
    }
}

/**
 * Keeps one PairedIntStates for each call site across recompositions. It serves as the default for
 * options when the caller passes none.
 */
@Composable
fun rememberDirectionsOptions(): PairedIntStates = remember { PairedIntStates() }

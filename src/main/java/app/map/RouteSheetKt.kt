/*
 * Shows a full-screen sheet for a directions route that fades in and out with visible. It has a
 * header with the first feature's duration and distance, a scrolling list built by
 * RouteListContent, and a bottom row with two buttons. The open button reads the last waypoint and
 * the profile from the view model state and passes them, with the captured context, to
 * openRouteInMaps. The close button only calls onClose. Route figures come from the route
 * parameter, while waypoints come from vm.
 */
package app.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Directions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds

import app.directions.DirectionsViewModel
import app.util.formatDuration
import app.util.openRouteInMaps
import directions.DirectionsGeojson

@Composable
fun routeSheet(
    vm: DirectionsViewModel,
    route: DirectionsGeojson,
    visible: Boolean,
    onClose: () -> Unit
) {
    // The context is read here, during composition, because the click lambda below runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(initialAlpha = 0.7f),
        exit = fadeOut()
    ) {
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            Column {
                // For distance, 12345 m divided by 100 gives 123.45, which rounds to 123; dividing
                // by 10f then shows 12.3.
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Expects at least one feature. toLong truncates the duration to whole seconds
                    // before formatting, so 125.9 becomes 125 s.
                    Text(
                        text = formatDuration(route.features[0].properties.summary.duration.toLong().seconds) + " ",
                        color = Color(0xFF8AC29B),
                        style = MaterialTheme.typography.h6
                    )
                    // distance in metres, shown in km with one decimal
                    Text(
                        text = "(${(route.features[0].properties.summary.distance / 100).roundToInt() / 10f} км)",
                        color = MaterialTheme.colors.onBackground.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.h6
                    )
                }
                Divider(modifier = Modifier.fillMaxWidth())
                // weight(1f) gives the list the height left over after the header, dividers and
                // button row are measured, which keeps the buttons below the list.
                LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    // RouteListContent(route) yields a function on LazyListScope, and invoking it
                    // with this scope adds its items to the list.
                    RouteListContent(route)(this)
                }
                Divider(modifier = Modifier.fillMaxWidth())
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // lastOrNull turns an empty waypoint list into a no-op click. Only the final
                    // waypoint is sent as the destination, together with the profile from the same
                    // state.
                    Button(
                        onClick = {
                            val destination = vm.state.waypoints.lastOrNull()
                            if (destination != null) {
                                openRouteInMaps(
                                    context,
                                    df.f_2(destination.latitude, destination.longitude),
                                    vm.state.profile
                                )
                            }
                        },
                        shape = RoundedCornerShape(20)
                    ) {
                        Icon(Icons.Rounded.Directions, null)
                        Text("Открыть маршрут в картах")
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    // Closing only calls onClose. The caller hides the sheet by changing visible,
                    // which triggers the fade-out.
                    OutlinedButton(
                        onClick = onClose,
                        shape = RoundedCornerShape(20)
                    ) {
                        Icon(Icons.Rounded.Close, null)
                        Text("Закрыть")
                    }
                }
            }
        }
    }
}

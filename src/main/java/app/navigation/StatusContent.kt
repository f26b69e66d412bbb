/*
 * Shows the map screen for the shared map state. Reading state.value here recomposes it when a
 * details action changes that state.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.map.screen.MapScreen
import app.map.MapState

@Composable
fun StatusContent(

    state: MutableState<MapState>

) {

    MapScreen(state.value)

}

/*
 * Click handler for an item on the details screen. It stores the item as the focused map state and
 * then opens the map route, whose content reads that state.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.map.MapState
import app.arcore.MapItem as Item
import app.screens.Screen

class DetailsClickAction(

    private val state: MutableState<MapState>,

    private val navController: NavController

) : (Item) -> Unit {

    override fun invoke(item: Item) {

        // The shared state is set before navigating, so the map screen composes with the newly
        // focused item.
        state.value = MapState.Focused(item)

        navController.navigate(Screen.Map.route)

    }

}

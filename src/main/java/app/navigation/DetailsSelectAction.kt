/*
 * Selection handler that stores the item as the selected map state and opens the map route. It
 * differs from DetailsClickAction only in which MapState it sets.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.map.MapState
import app.arcore.MapItem as Item
import app.screens.Screen

class DetailsSelectAction(

    private val state: MutableState<MapState>,

    private val navController: NavController

) : (Item) -> Unit {

    override fun invoke(item: Item) {

        state.value = MapState.Selected(item)

        navController.navigate(Screen.Map.route)

    }

}

/*
 * Builds the details screen with three callbacks. One opens a POI's details; the other two put the
 * chosen item into the shared map state, as selected or focused, and switch to the map.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.details.DetailsScreen
import app.map.MapState

@Composable
fun DetailsContent(

    state: MutableState<MapState>,

    navController: NavController

) {

    DetailsScreen(

        PoiNavigation(navController),

        DetailsSelectAction(state, navController),

        DetailsClickAction(state, navController)

    )

}

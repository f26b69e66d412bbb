/*
 * Hosts the navigation graph, starting at the map route, with one map state shared by the
 * destinations that take it.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.map.MapState
import app.screens.Screen

@Composable
fun NavHostScreen(

    navController: NavController

) {

    // remember keeps this state across recompositions; it starts as Idle until a details action
    // replaces it.
    val state = remember { mutableStateOf<MapState>(MapState.Idle) }

    NavHost(

        navController as NavHostController,

        Screen.Map.route,

        builder = MainNavGraph(state, navController)

    )

}

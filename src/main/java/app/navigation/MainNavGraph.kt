/*
 * Registers four destinations on a nav graph builder, and NavHostScreen passes an instance as the
 * NavHost builder. The map and details destinations share one MutableState of MapState, so the map
 * screen sees changes made by details actions.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.map.MapState
import app.screens.Screen

class MainNavGraph(

    private val state: MutableState<MapState>,

    private val navController: NavController

) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {

        builder.composable(Screen.Map.route) {

            StatusContent(state)

        }

        builder.composable(Screen.Info.route, content = InfoComposables.infoContent)

        builder.composable(Screen.List.route) {

            ListContent(navController)

        }

        // The type argument is a string and the id must parse as an int, so details/poi/5 matches.
        // DetailsContent reads neither argument.
        builder.composable(

            "details/{type}/{id}",

            listOf(

                navArgument("type") { type = NavType.StringType },

                navArgument("id") { type = NavType.IntType }

            )

        ) {

            DetailsContent(state, navController)

        }

    }

}

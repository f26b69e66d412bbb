/*
 * Shows the list screen, whose item callback opens that item's details route.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.list.ListScreen

@Composable
fun ListContent(

    navController: NavController

) {

    ListScreen(

        DetailsNavigation(navController)

    )

}

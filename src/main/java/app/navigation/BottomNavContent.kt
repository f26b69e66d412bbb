/*
 * Renders one bottom navigation item for each of the list, map and info screens inside a row. Each
 * item is marked selected from the current back stack destination, and clicking it switches to
 * that screen.
 */
package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import app.screens.Screen

@Composable
fun RowScope.BottomNavContent(

    navController: NavController

) {

    // This is read as state, so the bar recomposes whenever the back stack changes. It is null
    // before any destination exists, and then no item is selected.
    val current = navController.currentBackStackEntryAsState().value?.destination

    val items = listOf(

        Screen.List,

        Screen.Map,

        Screen.Info

    )

    for (item in items) {

        BottomNavigationItem(

            // selected while the item's route is the current destination or one of its parents
            selected = current?.hierarchy?.any { it.route == item.route } == true,

            onClick = NavigateToScreenAction(navController, item),

            icon = { BottomNavItemContent(item) },

            alwaysShowLabel = false

        )

    }

}

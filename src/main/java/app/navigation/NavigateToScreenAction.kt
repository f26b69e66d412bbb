/*
 * Bottom bar click action that switches to a top-level screen while keeping at most one copy of it
 * on top of the back stack.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.screens.Screen

class NavigateToScreenAction(

    private val navController: NavController,

    private val screen: Screen

) : () -> Unit {

    override fun invoke() {

        navController.navigate(screen.route) {

            // Pops back to the graph's start destination and saves the popped screens' state, so
            // restoreState can bring back a screen's state when its tab is chosen again.
            popUpTo(navController.graph.findStartDestination().id) {

                saveState = true

            }

            launchSingleTop = true

            restoreState = true

        }

    }

}

/*
 * Top-level app screen. It fetches the view model and NavController from LocalServiceProvider,
 * then lays out a scaffold whose bottom bar and nav host share that one controller. As a result,
 * bar clicks and navigation from inside screens act on the same back stack.
 */
package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import serviceprovider.LocalServiceProvider
import app.main.MainViewModel
import app.ui.status.AsyncStateContent
import v.i1_2

object MainScreens {

    @Composable

    fun AppScreen() {

        // Both lookups cast their result, so a provider that returns another type throws
        // ClassCastException here.
        val viewModel = LocalServiceProvider.current.provideComposable(MainViewModel::class) as MainViewModel

        val navController = LocalServiceProvider.current.get(NavController::class) as NavController

        Scaffold(

            bottomBar = {

                BottomBar(navController)

            }

        ) { padding ->

            Column(i1_2.b(Modifier.padding(padding))) {

                // The nav host is passed as content to AsyncStateContent together with the view
                // model's status.
                AsyncStateContent(viewModel.uiState.value.status) {

                    NavHostScreen(navController)

                }

            }

        }

    }

    /**
     * BottomNavigation supplies the RowScope receiver that BottomNavContent, an extension on
     * RowScope, needs in order to place its items.
     */
    @Composable

    fun BottomBar(navController: NavController) {

        BottomNavigation(

            backgroundColor = MaterialTheme.colors.g()

        ) {

            BottomNavContent(navController)

        }

    }

}

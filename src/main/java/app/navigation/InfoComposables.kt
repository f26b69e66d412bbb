/*
 * Holds the info destination's content as a lambda value, which MainNavGraph passes straight in;
 * the lambda ignores the back stack entry.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.info.InfoScreen

object InfoComposables {

    val infoContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        InfoScreen()
    }
}

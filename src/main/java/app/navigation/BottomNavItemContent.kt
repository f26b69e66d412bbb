/*
 * Draws a screen's icon from its drawable resource, with no content description.
 */
package app.navigation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.screens.Screen
import v.i1_2

@Composable
fun BottomNavItemContent(

    screen: Screen

) {

    // A screen with no iconSize keeps the plain Modifier; otherwise the size's value is passed to
    // i1_2.g.
    Icon(

        painterResource(screen.icon),

        null,

        screen.iconSize?.let { i1_2.g(Modifier, it.value) } ?: Modifier

    )

}

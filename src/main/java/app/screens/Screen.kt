package app.screens

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import com.dralador.tulatour.R

/**
 * The bottom bar's destinations: the route the nav graph registers, the icon, and an optional icon size.
 */
sealed class Screen(val route: String, @DrawableRes val icon: Int, val iconSize: Dp? = null) {
    object List : Screen("list", R.drawable.format_list_bulleted)
    object Map : Screen("map", R.drawable.map_outline)
    object Info : Screen("info", R.drawable.information)
}

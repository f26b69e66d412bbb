package route

import androidx.navigation.NavBackStackEntry

/** navigation's [NavBackStackEntry] as ui/mainpoint names it. */
typealias RouteEntry = NavBackStackEntry

package q5

import androidx.compose.runtime.Composable
import app.navigation.MainScreens

/** MainActivity's root content: the app shell. */
object a_2 {
    val c_4: @Composable () -> Unit = { MainScreens.AppScreen() }
}

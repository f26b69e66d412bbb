package y6

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import f0.call
import f0.h_2

/**
 * The app's theme: Material's light or dark colours, following the system unless [darkTheme] is given.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colors = if (darkTheme) darkColors() else lightColors(), content = content)
}

/** [AppTheme] in its lowered form, as MainActivity calls it with its composer. */
@JvmName("appThemeLowered")
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit, composer: h_2, changed: Int, default: Int) =
    composer.call { if (default and 1 != 0) AppTheme(content = content) else AppTheme(darkTheme, content) }

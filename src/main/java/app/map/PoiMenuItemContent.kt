/*
 * Row content that shows a fixed label for each LocationMode value, with OVERRIDE and MY_POSITION
 * each getting their own string.
 */
package app.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

fun PoiMenuItemContent(kind: LocationMode): @Composable RowScope.() -> Unit = {
    val title =
        when (kind) {
            LocationMode.OVERRIDE -> "Глэмпинг"
            LocationMode.MY_POSITION -> "Моё местоположение"
        }

    Text(
        text = title
    )
}

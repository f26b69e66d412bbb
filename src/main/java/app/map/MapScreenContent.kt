/*
 * Collects fixed composable fragments for a map screen. The LazyItemScope lambdas are meant to be
 * items of a lazy list, and the RowScope lambdas are meant to be button content. None takes
 * parameters, so each one renders the same layout every time.
 */
package app.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dralador.tulatour.R

object MapScreenContent {
    /**
     * Spacing of 24 dp above and 16 dp below sets the title apart as its own band. Its 16 dp start
     * padding matches the other items.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
        Text(
            text = "Шаги",
            modifier = Modifier.padding(start = 16.dp),
            fontWeight = FontWeight.Normal
        )
        Spacer(Modifier.height(16.dp))
    }

    /**
     * The divider is indented 16 dp like the text above it, so it starts under the text rather
     * than at the list edge.
     */
    val myLocationItem: @Composable LazyItemScope.() -> Unit = {
        Text(text = "Моё местоположение", modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp))
        Divider(Modifier.padding(start = 16.dp).fillMaxWidth())
    }

    /**
     * It duplicates MapActionButtons.openInMapsButton, so changing one leaves the other as it was.
     */
    val openInMapsItem: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.map_marker_outline),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "Открыть в Google Maps")
    }

    /**
     * It follows the same pattern of a 16 dp icon, an 8 dp spacer and a label as the other button
     * contents.
     */
    val mapButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.map_outline),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "Карта")
    }
}

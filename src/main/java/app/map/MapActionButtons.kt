/*
 * Supplies two prebuilt button-content lambdas. Each draws a 16 dp decorative icon, then an 8 dp
 * gap, then a text label. Because they are RowScope extensions, they can only be passed where a
 * row scope is in effect, such as a Material button's content slot.
 */
package app.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dralador.tulatour.R

/**
 * Keeping the lambdas in an object creates each one once, so every caller passes the same instance
 * rather than a new lambda on each recomposition.
 */
object MapActionButtons {
    // Content of the Button that opens the place in Google Maps.
    val openInMapsButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.map_marker_outline),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "Открыть в Google Maps")
    }

    // Content of the OutlinedButton that shows the steps.
    val stepsButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.format_list_bulleted),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "Шаги")
    }
}

/*
 * Holds one reusable composable lambda that draws the earth drawable as an icon, tinted from the
 * current Material theme colors.
 */
package app.map

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dralador.tulatour.R

object EarthIconComposables {
    /**
     * The null content description leaves the icon unannounced by accessibility services.
     */
    val earthIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.earth),
            contentDescription = null,
            tint = MaterialTheme.colors.d(),
        )
    }
}

/*
 * Lists the view modes, each pairing the label shown on its button with its icon's drawable id.
 */
package app.tour

import androidx.annotation.DrawableRes
import com.dralador.tulatour.R

enum class ViewMode(
    val label: String,
    @DrawableRes
    val iconRes: Int,
) {
    Ar("AR", R.drawable.cube_scan),
    ThreeD("3D", R.drawable.rotate_3d),
    Directions("Маршрут", R.drawable.map_marker_outline),
    Map("Карта", R.drawable.map_outline)
}

// Stand-in for Icons.Rounded.Directions of androidx.compose.material:material-icons-extended, which no
// registry here serves: a plain "turn" sign (a diamond with an arrow), drawn with material-icons-core's
// builder. Only the icon the app calls.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Directions: ImageVector by lazy {
    materialIcon(name = "Rounded.Directions") {
        materialPath(pathFillType = PathFillType.EvenOdd) {
            // the diamond
            moveTo(12f, 2f)
            lineTo(22f, 12f)
            lineTo(12f, 22f)
            lineTo(2f, 12f)
            close()
            // the arrow cut out of it: a stem up from the bottom, turning right to a head
            moveTo(9f, 16f)
            lineTo(9f, 11f)
            lineTo(13f, 11f)
            lineTo(13f, 8.5f)
            lineTo(16.5f, 12f)
            lineTo(13f, 15.5f)
            lineTo(13f, 13f)
            lineTo(11f, 13f)
            lineTo(11f, 16f)
            close()
        }
    }
}

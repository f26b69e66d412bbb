/*
 * Draws a rounded button with a 16 dp icon, an 8 dp gap and a text label. The enabled flag only
 * picks the background colour, and onClick, which defaults to doing nothing, is passed straight to
 * Button.
 */
package app.map

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun iconButton(
    icon: Painter,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(20),
        // "enabled" only tints the background, the button stays clickable
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (enabled) MaterialTheme.colors.primary.copy(alpha = 0.3f) else Color.Transparent
        )
    ) {
        // The null content description marks the icon as decorative, so accessibility services
        // announce only the text label.
        Icon(icon, null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}

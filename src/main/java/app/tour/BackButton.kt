/*
 * Draws a 56 dp round icon button on the surface colour that calls onClick when tapped; close
 * picks the close icon instead of the left arrow, and the icon is tinted onSurface with no content
 * description.
 */
package app.tour

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dralador.tulatour.R

@Composable
fun BackButton(
    close: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = { onClick() },
        modifier = Modifier
            .size(56.dp)
            .background(MaterialTheme.colors.surface, RoundedCornerShape(56.dp))
    ) {
        Icon(
            painter = if (close) painterResource(R.drawable.close) else painterResource(R.drawable.arrow_left),
            null,
            tint = MaterialTheme.colors.onSurface
        )
    }
}

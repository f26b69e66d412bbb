// Stand-in for Compose Material 2's components (androidx.compose.material: Text, Icon, Divider, buttons,
// progress indicators, dropdown menu), which no registry here serves. Each hands on to its material3
// counterpart with Material 2's parameter names; only the members and parameters the app calls.
package androidx.compose.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@RequiresOptIn
annotation class ExperimentalMaterialApi

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) = androidx.compose.material3.Text(
    text, modifier, color, fontWeight = fontWeight, textAlign = textAlign, overflow = overflow,
    maxLines = maxLines, onTextLayout = onTextLayout, style = style
)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)

@Composable
fun Divider(modifier: Modifier = Modifier) = androidx.compose.material3.HorizontalDivider(modifier)

/**
 * Material 2's Button defaults to the theme's small shape, with 4 dp corners; this one defaults to
 * material3's fully rounded button shape.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    shape: Shape = androidx.compose.material3.ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit
) = androidx.compose.material3.Button(onClick, shape = shape, colors = colors, content = content)

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    shape: Shape = androidx.compose.material3.ButtonDefaults.outlinedShape,
    content: @Composable RowScope.() -> Unit
) = androidx.compose.material3.OutlinedButton(onClick, shape = shape, content = content)

object ButtonDefaults {
    @Composable
    fun buttonColors(backgroundColor: Color = MaterialTheme.colors.primary): ButtonColors =
        androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = backgroundColor)
}

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    androidx.compose.material3.IconButton(onClick, modifier, content = content)

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier) =
    androidx.compose.material3.CircularProgressIndicator(modifier)

@Composable
fun LinearProgressIndicator(modifier: Modifier = Modifier) =
    androidx.compose.material3.LinearProgressIndicator(modifier)

@Composable
fun LinearProgressIndicator(progress: Float, modifier: Modifier = Modifier) =
    androidx.compose.material3.LinearProgressIndicator({ progress }, modifier)

@Composable
fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    androidx.compose.material3.DropdownMenu(expanded, onDismissRequest, content = content)

@Composable
fun DropdownMenuItem(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.DropdownMenuItem(text = { Row(content = content) }, onClick = onClick)

/*
 * Shows or hides its content with a 300 ms transition that expands and fades in from the top edge
 * and shrinks and fades out toward it. The content sits in a Box that carries the caller's
 * modifier.
 */
package app.ui.status

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun AnimatedContainer(isVisible: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit){
    // Keyed on content, so passing a new content lambda rebuilds the enter transition. The exit
    // transition is built once.
    val enter = remember(content) {
        expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top) + fadeIn(animationSpec = tween(300))
    }
    val exit = remember {
        shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top) + fadeOut(animationSpec = tween(300))
    }
    AnimatedVisibility(
        visible = isVisible,
        enter = enter,
        exit = exit
    ) {
        // The caller's modifier goes on this inner Box, not on AnimatedVisibility, so it only
        // shapes the content while it is shown or animating.
        Box(modifier = modifier) {
            content()
        }
    }
}

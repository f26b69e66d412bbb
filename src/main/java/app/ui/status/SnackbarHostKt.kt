/*
 * Provides one remembered SnackbarHostState to its content through LocalSnackbarHostState. It
 * draws the snackbar host after the content, so snackbars are drawn on top of it. The host is
 * pushed down by top padding.
 */
package app.ui.status

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * Reading this outside SnackbarHost throws through error(), because there is no default state.
 */
val LocalSnackbarHostState = compositionLocalOf<SnackbarHostState> { error("CompositionLocal SnackbarHostState not present") }

@Composable
fun SnackbarHost(
    content: @Composable ()->Unit
){
    val hostState = remember { SnackbarHostState() }
    val conf = LocalConfiguration.current
    CompositionLocalProvider(LocalSnackbarHostState provides hostState) {
        content()
        SnackbarHost(
            hostState = hostState,
            modifier = Modifier.padding(top = (conf.screenHeightDp.dp - 56.dp - 12.dp - 56.dp))
        )
    }
}

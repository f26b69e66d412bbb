// Stand-in for Compose Material 2's Scaffold, BottomNavigation and snackbar host
// (androidx.compose.material), which no registry here serves. They hand on to material3's Scaffold,
// NavigationBar and SnackbarHost; only the members and parameters the app calls.
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

typealias SnackbarHostState = androidx.compose.material3.SnackbarHostState

typealias SnackbarDuration = androidx.compose.material3.SnackbarDuration

@Composable
fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) =
    androidx.compose.material3.SnackbarHost(hostState, modifier)

@Composable
fun Scaffold(bottomBar: @Composable () -> Unit = {}, content: @Composable (PaddingValues) -> Unit) =
    androidx.compose.material3.Scaffold(bottomBar = bottomBar, content = content)

@Composable
fun BottomNavigation(backgroundColor: Color = MaterialTheme.colors.primary, content: @Composable RowScope.() -> Unit) =
    NavigationBar(containerColor = backgroundColor, content = content)

@Composable
fun RowScope.BottomNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    alwaysShowLabel: Boolean = true
) = NavigationBarItem(selected, onClick, icon, alwaysShowLabel = alwaysShowLabel)

typealias BottomSheetScaffoldState = androidx.compose.material3.BottomSheetScaffoldState

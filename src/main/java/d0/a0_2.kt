/*
 * Bundles three state values so they travel together as one object.
 */
package d0

public class a0_2(
    public val drawerState: androidx.compose.material3.DrawerState,
    public val bottomSheetState: androidx.compose.material3.SheetState,
    public val snackbarHostState: androidx.compose.material3.SnackbarHostState
)

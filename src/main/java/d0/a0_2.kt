/*
 * Bundles three state values so they travel together as one object.
 */
package d0

public class a0_2(
    public val drawerState: u1_2,
    public val bottomSheetState: d0_2,
    public val snackbarHostState: o3_2
)

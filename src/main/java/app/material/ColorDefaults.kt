/*
 * Supplies a disabled content colour, computed by t_2.b from the current LocalColors value and 0.32,
 * plus a fixed elevation of 16.
 */
package app.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.material.LocalColors
import v0.t_2

public object ColorDefaults {

    @JvmStatic
    @Composable
    @ReadOnlyComposable
    public fun disabledContentColor(): Long {
        return t_2.b(LocalColors.current.d(), 0.32f)
    }

    @JvmField
    public val elevation: Float = 16f
}

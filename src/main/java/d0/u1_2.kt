package d0

import androidx.compose.material3.DrawerState

/** compose-material's DrawerState under its minified name, handed on to material3's [DrawerState]. */
typealias u1_2 = DrawerState

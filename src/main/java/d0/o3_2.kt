package d0

import androidx.compose.material3.SnackbarHostState

/** compose-material's SnackbarHostState under its minified name, handed on to material3's [SnackbarHostState]. */
typealias o3_2 = SnackbarHostState

package d0

import androidx.compose.material3.SheetState

/** compose-material's BottomSheetState under its minified name, handed on to material3's [SheetState]. */
typealias d0_2 = SheetState

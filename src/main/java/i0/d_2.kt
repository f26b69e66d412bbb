package i0

import androidx.compose.ui.layout.LookaheadScope

/** compose-ui's [LookaheadScope] under its minified name. */
typealias d_2 = LookaheadScope

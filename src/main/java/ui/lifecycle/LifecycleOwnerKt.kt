/*
 * Resolves a LifecycleOwner for composables. An explicitly provided owner wins; otherwise the
 * owner attached to the hosting view tree is used.
 */
package ui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

internal val LocalLifecycleOwner = compositionLocalOf<LifecycleOwner?>(defaultFactory = NullLifecycleOwnerProvider)

@Composable
fun currentLifecycleOwner(): LifecycleOwner? {
    return LocalLifecycleOwner.current ?: LocalView.current.findViewTreeLifecycleOwner()
}

/**
 * Default factory for the local, so an unprovided local reads as null and falls back to the view
 * lookup.
 */
private object NullLifecycleOwnerProvider : (() -> LifecycleOwner?) {
    override fun invoke(): LifecycleOwner? = null
}

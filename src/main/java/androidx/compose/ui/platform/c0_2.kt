package androidx.compose.ui.platform

import androidx.lifecycle.compose.LocalLifecycleOwner

/** Compose UI's AndroidCompositionLocals under its minified name. */
object c0_2 {
    @JvmField val a_5 = LocalConfiguration
    @JvmField val b_4 = LocalContext
    @JvmField val d_4 = LocalLifecycleOwner
}

package b

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import f0.call

/** A merged holder of library statics, under its minified name. */
object f_2 {
    /** The runtime's invalidApplier(). */
    @JvmStatic fun A(): Nothing = error("Invalid applier")
    /** Compose UI's clip. */
    @JvmStatic fun o(m: Modifier, shape: Shape): Modifier = m.clip(shape)
    /** Compose foundation's verticalScroll and rememberScrollState. */
    @JvmStatic fun O(m: Modifier, state: ScrollState): Modifier = m.verticalScroll(state)
    @JvmStatic fun H(composer: Composer): ScrollState {
        var state: ScrollState? = null
        composer.call { state = rememberScrollState() }
        return state!!
    }
}

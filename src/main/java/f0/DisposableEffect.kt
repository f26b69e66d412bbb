package f0

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** The Compose runtime's DisposableEffect(key1, key2, effect), lowered. */
fun DisposableEffect(key1: Any?, key2: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: h_2) =
    composer.call { androidx.compose.runtime.DisposableEffect(key1, key2) { effect(this) } }

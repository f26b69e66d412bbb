package f0

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** The Compose runtime's EffectsKt under its minified name: a(key1, key2, effect) is DisposableEffect. */
object v0_2 {
    @JvmStatic
    fun a(key1: Any?, key2: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: h_2) =
        composer.call { DisposableEffect(key1, key2) { effect(this) } }
}

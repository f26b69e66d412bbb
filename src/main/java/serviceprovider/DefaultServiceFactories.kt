package serviceprovider

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

/**
 * Default services that are read from the current composition
 */
class DefaultServiceFactories {
    /**
     * The map of the default values
     */
    internal val defaults = mutableMapOf<KClass<*>, @Composable (() -> Any?)>()

    /**
     * These composable lambdas only run when provideComposable is called, so each value comes from
     * the composition making that call.
     */
    init {
        // Provide default services
        putDefault(Context::class) { LocalContext.current }
        putDefault(LifecycleOwner::class) { LocalLifecycleOwner.current }
        putDefault(HapticFeedback::class) { LocalHapticFeedback.current }
        // This scope is cancelled when the calling composable leaves the composition.
        putDefault(CoroutineScope::class) { rememberCoroutineScope() }
    }

    /**
     * Puts a default service provider for [clazz] to [provider]
     */
    fun <T: Any> putDefault(clazz: KClass<T>, provider: @Composable () -> T) {
        // A later put for the same class replaces the earlier provider, so these built-in defaults
        // can be overridden.
        defaults[clazz] = provider
    }
}

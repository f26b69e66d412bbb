package serviceprovider

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * A [ServiceProvider] that can have some overrides
 */
class OverridableServiceProvider(
    private val fallback: ServiceProvider,
    private val overrides: Map<KClass<*>, Any?>,
) : ServiceProvider {
    /**
     * Gets the [clazz] value from the registry,
     * first checking if it is overridden
     */
    override fun <T: Any> get(clazz: KClass<T>): T =
        @Suppress("UNCHECKED_CAST")
        (overrides[clazz] ?: fallback[clazz]) as T

    /**
     * Provides a [ViewModel] for given [clazz]
     */
    @Composable
    override fun provideComposable(
        clazz: KClass<out ViewModel>
    ): ViewModel = fallback.provideComposable(clazz)
}

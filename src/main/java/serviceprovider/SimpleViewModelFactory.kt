/*
 * Builds view models by running the registered factory against a provider whose lookups try the
 * composition defaults before the registry.
 */
package serviceprovider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Creates [ViewModel]s from [factory] with the [provider] and the given [overrides]
 */
class SimpleViewModelFactory(
    private val factory: (ServiceProvider) -> ViewModel,
    private val provider: SimpleServiceProvider,
    private val overrides: Map<KClass<*>, Any?>,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted, so the result is cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        @Suppress("UNCHECKED_CAST")
        factory(OverridableServiceProvider(provider, overrides)) as T
}

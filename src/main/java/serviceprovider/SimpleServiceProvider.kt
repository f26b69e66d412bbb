package serviceprovider

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass

/**
 * Default implementation of the [ServiceProvider]
 */
class SimpleServiceProvider(
    private val singletons: Map<KClass<out Any>, ServiceValue<out Any?>>,
    private val factories: Map<KClass<out ViewModel>, (ServiceProvider) -> ViewModel>,
    private val defaults: DefaultServiceFactories,
) : ServiceProvider {
    /**
     * Gets the [clazz] value from the registry
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: Any> get(clazz: KClass<T>): T = (
            checkNotNull(singletons[clazz]) {
                "Service of type $clazz not found"
            }.value
            ) as T

    /**
     * Provides a [ViewModel] for given [clazz]
     */
    @Composable
    override fun provideComposable(
        clazz: KClass<out ViewModel>
    ): ViewModel {
        // Get factory,
        // then init with it
        val factory = factories[clazz]!!
        // Every default is read from the calling composition on each call, and these values take
        // precedence over registered singletons of the same class.
        val defaultArguments = defaults.defaults
            .mapValues { it.value() }
        // viewModel returns an existing instance for this class when one is held, so the factory
        // and the defaults only apply on first creation.
        return viewModel(
            modelClass = clazz.java,
            factory = SimpleViewModelFactory(factory, this, defaultArguments)
        )
    }

}

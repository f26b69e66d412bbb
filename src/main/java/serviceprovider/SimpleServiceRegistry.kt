package serviceprovider

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Default implementation of a [ServiceRegistry] creating new [ServiceProvider]s
 */
class SimpleServiceRegistry : ServiceRegistry {
    /**
     * The Map of all singletons
     */
    private val singletons = mutableMapOf<KClass<out Any>, ServiceValue<out Any>>()

    /**
     * The Map of all view model factories
     */
    private val viewModelFactories = mutableMapOf<KClass<out ViewModel>, (ServiceProvider) -> ViewModel>()

    /**
     * The service provider that is passed to the service factories
     */
    internal val provider = SimpleServiceProvider(singletons, viewModelFactories, DefaultServiceFactories())

    override fun <T: Any> register(value: T, clazz: KClass<T>) {
        // Registering a class again replaces its previous value or factory.
        singletons[clazz] = ConstantHolder(value)
    }

    override fun <T: Any> registerFactory(clazz: KClass<T>, factory: (ServiceProvider) -> T) {
        // Kotlin's lazy runs the factory once, on the first get, even under concurrent access; the
        // factory receives the shared provider to look up other services.
        singletons[clazz] = LazyServiceValue(ServiceFactory(factory, this, clazz))
    }

    override fun <T : ViewModel> registerViewModel(clazz: KClass<T>, factory: (ServiceProvider) -> T) {
        viewModelFactories[clazz] = factory
    }

    /**
     * Wraps the [factory] with some nice error-handling
     */
    class ServiceFactory<out T>(
        private val factory: (ServiceProvider) -> T,
        private val registry: SimpleServiceRegistry,
        private val clazz: KClass<out Any>,
    ) : () -> T {
        override fun invoke() = try {
            factory(registry.provider)
        }
        catch (e: Exception) {
            // Names the failing type; lazy caches no value after an exception, so the next get
            // runs the factory again.
            throw IllegalStateException("Exception while initializing service of type $clazz", e)
        }
    }
}

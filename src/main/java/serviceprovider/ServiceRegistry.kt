package serviceprovider

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * A Registry that can be used to register services
 */
interface ServiceRegistry {
    /**
     * Registers a constant value in this service provider
     * @see registerFactory
     * @see registerViewModel
     */
    fun <T: Any> register(value: T, clazz: KClass<T>)

    /**
     * Registers a value that will only be created upon the first request for it.
     * @see register
     * @see registerViewModel
     */
    fun <T: Any>registerFactory(clazz: KClass<T>, factory: (ServiceProvider) -> T)

    /**
     * Registers a [ViewModel] factory
     * that can be used to create a [ViewModel]
     * @see register
     * @see registerFactory
     */
    fun <T: ViewModel> registerViewModel(clazz: KClass<T>, factory: (ServiceProvider) -> T)
}

package serviceprovider

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * An installable service provider for the whole application
 */
interface ServiceProvider {
    /**
     * Gets the [clazz] value from the registry,
     * [clazz] must have been registered as a service
     */
    operator fun <T: Any> get(clazz: KClass<T>): T

    /**
     * Provides a [ViewModel] for given [clazz]
     */
    @Composable
    fun provideComposable(clazz: KClass<out ViewModel>): ViewModel
}

/*
 * Creates a view model by running the InitializerEntry whose class equals the requested one with
 * the creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A [ViewModelProvider.Factory] that creates view models
 * with the [InitializerEntry] registered for their class
 */
class InitializerViewModelFactory(
    vararg initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {
    private val initializers = initializers

    /**
     * Every entry is scanned, so with duplicate classes the last match wins; a result that isn't a
     * T counts as null, and null throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = initializers
        .fold<InitializerEntry<*>, T?>(null) { result, initializer ->
            if (initializer.viewModelClass == modelClass) {
                @Suppress("UNCHECKED_CAST")
                (initializer.initializer)(extras as? Extras ?: Extras.Empty) as? T
            }
            else {
                result
            }
        }
        ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
}

package viewmodel

import androidx.lifecycle.ViewModel

/**
 * An entry that can be used to create a new viewmodel using [Extras]
 */
class InitializerEntry<T : ViewModel>(
    /**
     * The class that the factory can produce instances for
     */
    val viewModelClass: Class<T>,

    /**
     * Initializes the [T] [ViewModel]
     */
    val initializer: (Extras) -> T,
)

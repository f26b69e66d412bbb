package serviceprovider

/**
 * A Service Value that will be lazily initialized on access
 */
class LazyServiceValue<out T>(factory: () -> T) : ServiceValue<T> {
    /**
     * The Lazy object that will be used to store this value
     */
    private val lazy = lazy(factory)

    /**
     * The value of this service
     */
    override val value: T by lazy
}

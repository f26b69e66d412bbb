package serviceprovider

/**
 * A Service that just returns the given value
 */
class ConstantHolder<T : Any>(override val value: T) : ServiceValue<T>

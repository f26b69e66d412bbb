package p1

import serviceprovider.ServiceProvider
import serviceprovider.ServiceRegistry
import serviceprovider.SimpleServiceRegistry

/**
 * Static holder that MainActivity calls to build its service provider.
 */
object l_2 {
    /** Builds the provider of a [SimpleServiceRegistry] that [setup] fills. */
    @JvmStatic
    fun x(setup: (ServiceRegistry) -> Unit): ServiceProvider = SimpleServiceRegistry().apply(setup).provider
}

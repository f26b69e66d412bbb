package p1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import f0.call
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

    /** Compose foundation's Spacer, lowered. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Spacer(modifier) }
}

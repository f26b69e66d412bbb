package serviceprovider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * The CompositionLocal containing the service accessor used to
 * access the services in the [ServiceRegistry]
 */
val LocalServiceProvider = compositionLocalOf<ServiceProvider> { error("CompositionLocal ServiceProvider not present") }

/**
 * The [androidx.compose.runtime.Composable] used to provide a [ServiceProvider] to all
 * children
 */
@Composable
fun ProvideServiceProvider(
    provider: ServiceProvider,
    content: @Composable () -> Unit
) {
    // Children read the provider through LocalServiceProvider; reading it outside this wrapper
    // fails with "CompositionLocal ServiceProvider not present".
    CompositionLocalProvider(LocalServiceProvider provides provider) {
        content()
    }
}

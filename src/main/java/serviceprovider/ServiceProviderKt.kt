package serviceprovider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import f0.call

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

/** [ProvideServiceProvider] in its lowered form, as MainActivity calls it with its composer. */
@JvmName("provideServiceProviderLowered")
fun ProvideServiceProvider(provider: ServiceProvider, content: @Composable () -> Unit, composer: f0.h_2, changed: Int) =
    composer.call { ProvideServiceProvider(provider, content) }

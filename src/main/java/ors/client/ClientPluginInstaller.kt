package ors.client

import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer

internal class ClientPluginInstaller(val client: OrsClient) : (Auth) -> Unit {
    override operator fun invoke(klientConfig: Auth) {
        val loadTokens = BearerTokenCoroutine(client)
        // The loader goes to the bearer provider that bearer adds to the plugin's providers.
        klientConfig.bearer { loadTokens(loadTokens) }
    }
}

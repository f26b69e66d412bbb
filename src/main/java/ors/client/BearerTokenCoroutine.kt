package ors.client

import io.ktor.client.plugins.auth.providers.BearerTokens

internal class BearerTokenCoroutine(
    private val client: OrsClient
) : suspend () -> BearerTokens {
    /**
     * token is a val, so every call yields the same token. ORS gives no refresh token.
     */
    override suspend fun invoke(): BearerTokens =
        BearerTokens(client.token, "")
}

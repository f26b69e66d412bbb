package ors.client

import t8.f_2

internal class BearerTokenCoroutine(
    private val client: OrsClient
) : suspend () -> f_2 {
    /**
     * token is a val, so every call yields the same token.
     */
    override suspend fun invoke(): f_2 =
        f_2(client.token)
}

package ors.client

internal class OrsClientModule(private val token: String, private val baseUrl: String) : (n5.d_2) -> OrsClient {
    /**
     * Ignores scope; every call makes a new OrsClient and therefore a new HTTP client.
     */
    override fun invoke(scope: n5.d_2): OrsClient {
        return OrsClient(token, baseUrl)
    }
}

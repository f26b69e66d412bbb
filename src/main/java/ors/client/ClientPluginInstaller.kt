package ors.client

internal class ClientPluginInstaller(val client: OrsClient) : (s8.c_2) -> Unit {
    override operator fun invoke(klientConfig: s8.c_2) {
        val bearerConfig = t8.c_2()
        val loadTokens = BearerTokenCoroutine(client)
        // The same loader instance is stored here and passed to the constructor below.
        bearerConfig.b = loadTokens
        klientConfig.a.add(t8.e_2(bearerConfig.a, loadTokens, bearerConfig.c_4))
    }
}

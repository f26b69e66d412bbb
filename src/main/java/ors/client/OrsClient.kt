package ors.client

class OrsClient(val token: String, val baseUrl: String) {
    /**
     * Built once per OrsClient; the auth plugin reads this instance's token.
     */
    val httpClient: l8.a_2 = l8.g_2.a {
        // JSON and GeoJSON converters
        a(u8.b_2.c, GeoJsonContentConfig)

        // Authentication with the token
        a(s8.c_2.b, ClientPluginInstaller(this@OrsClient))

        // Registered after the content and authentication plugins.
        a(v8.f_2.d, SerializerInstaller)
    }
}

/*
 * Holds the ORS token and base URL and builds one Ktor client with JSON/GeoJSON converters, bearer
 * auth from the token, and full logging.
 */
package ors.client

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging

class OrsClient(val token: String, val baseUrl: String) {
    /**
     * Built once per OrsClient instance.
     */
    val httpClient: HttpClient = HttpClient {
        // JSON and GeoJSON converters
        install(ContentNegotiation, GeoJsonContentConfig)

        // Authentication with the token
        install(Auth, ClientPluginInstaller(this@OrsClient))

        install(Logging, SerializerInstaller)
    }
}

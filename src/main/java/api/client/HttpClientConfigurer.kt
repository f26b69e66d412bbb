/*
 * Leaves the Ktor HttpClient on defaults, since its lambda sets nothing.
 */
package api.client

import io.ktor.client.HttpClientConfig

object HttpClientConfigurer {
    val instance: HttpClientConfig<*>.() -> Unit = {
    }
}

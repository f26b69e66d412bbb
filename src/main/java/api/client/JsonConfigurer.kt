/*
 * Decoding skips unknown keys, and absent nullable fields decode as null.
 */
package api.client

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurer {
    val instance: JsonBuilder.() -> Unit = {
        this.ignoreUnknownKeys = true
        this.explicitNulls = false
    }
}

/*
 * Lenient options for the geo+json converter, identical to JsonOptions.
 */
package ors.client

import kotlinx.serialization.json.JsonBuilder

internal val JsonOptionsAlt: JsonBuilder.() -> Unit =
    {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

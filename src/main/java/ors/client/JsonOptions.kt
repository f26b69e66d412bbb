/*
 * Lenient JSON options: unknown keys are skipped and null properties omitted.
 */
package ors.client

import kotlinx.serialization.json.JsonBuilder

internal val JsonOptions: JsonBuilder.() -> Unit =
    {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

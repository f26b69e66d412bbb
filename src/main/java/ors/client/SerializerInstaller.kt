/*
 * Configures the ORS client's logging to record everything through ScaffoldUtils.
 */
package ors.client

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

internal val SerializerInstaller: Logging.Config.() -> Unit = {
    logger = app.material.ScaffoldUtils()
    level = LogLevel.ALL
}

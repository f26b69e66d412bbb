package ors.client

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

internal val SerializerInstaller: Logging.Config.() -> Unit = {
    logger = d0.a4_2()
    level = LogLevel.ALL
}

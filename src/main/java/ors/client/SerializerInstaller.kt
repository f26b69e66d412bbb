package ors.client

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.ANDROID

internal val SerializerInstaller: Logging.Config.() -> Unit = {
    logger = Logger.ANDROID
    level = LogLevel.ALL
}

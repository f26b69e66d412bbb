/*
 * Sets up content negotiation with two kotlinx JSON converters, one for application/json and one
 * for application/geo+json, each built from its own option block.
 */
package ors.client

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json

/**
 * The empty trailing lambdas leave each registration's converter config at its defaults.
 */
internal val GeoJsonContentConfig: ContentNegotiation.Config.() -> Unit =
    {
        // Converter for the standard JSON content type
        val json = Json(builderAction = JsonOptions)
        register(ContentType.Application.Json, KotlinxSerializationConverter(json)) {}
        // Converter for "application/geo+json"
        val geoJson = Json(builderAction = JsonOptionsAlt)
        register(ContentType("application", "geo+json", emptyList()), KotlinxSerializationConverter(geoJson)) {}
    }

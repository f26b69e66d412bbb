package app.cache

import kotlinx.serialization.json.JsonBuilder

/** Builder settings for the Json instance of [CacheProcessor]. */
object CacheJsonConfig : (JsonBuilder) -> Unit {
    /**
     * Applied when CacheProcessor builds its json field, shared by reads and writes.
     */
    override fun invoke(v: JsonBuilder) {
        v.ignoreUnknownKeys = true
    }
}

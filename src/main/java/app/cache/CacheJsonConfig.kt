package app.cache

import xd.d_2

/** Builder settings for the Json instance of [CacheProcessor]. */
object CacheJsonConfig : (d_2) -> Unit {
    /**
     * Applied when CacheProcessor builds its json field, shared by reads and writes.
     */
    override fun invoke(v: d_2) {
        v.c = true
    }
}

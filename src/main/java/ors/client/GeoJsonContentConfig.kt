package ors.client

/**
 * Both registrations pass the same third argument; only the content type and options block differ.
 */
internal val GeoJsonContentConfig: u8.b_2.a_2.() -> Unit =
    {
        // Converter for the standard JSON content type
        val json = b.f_2.e(JsonOptions)
        a(b9.d_2.a_2.a, g9.c_2(json), f9.a_2.b)
        // Converter for "application/geo+json"
        val geoJson = b.f_2.e(JsonOptionsAlt)
        a(b9.d_2("application", "geo+json", emptyList()), g9.c_2(geoJson), f9.a_2.b)
    }

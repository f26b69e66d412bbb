/*
 * Tests the service provider built from a registry lambda. Constants registered with register are
 * returned as they are. A factory registered with registerFactory runs only on the first lookup of
 * its type, and its result is returned on every later lookup. A type that is missing, or a factory
 * that throws, gives an IllegalStateException that names the type.
 */
package serviceprovider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceRegistryTest {
    @Test
    fun constantsAndLazySingletonsResolveThroughTheProvider() {
        // Counts factory runs, to show that building the provider runs none and repeated lookups
        // run one.
        var built = 0
        val provider = p1.l_2.x { registry ->
            registry.register("prefs", String::class)
            // The factory receives the provider, so it can look up other services such as the
            // String constant.
            registry.registerFactory(StringBuilder::class) { p -> built++; StringBuilder(p[String::class]) }
        }
        assertEquals(0, built)
        val first = provider[StringBuilder::class]
        // The second lookup returns the same instance rather than building a new one.
        assertSame(first, provider[StringBuilder::class])
        assertEquals("prefs", first.toString())
        assertEquals(1, built)
    }

    @Test
    fun missingAndFailingServicesNameTheirType() {
        val provider = p1.l_2.x { registry ->
            registry.registerFactory(Number::class) { error("no backend") }
        }
        try {
            provider[String::class]; fail()
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains("String"))
        }
        try {
            provider[Number::class]; fail()
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains("Number"))
            // The factory's own exception is kept as the cause, under a message that names Number.
            assertEquals("no backend", e.cause!!.message)
        }
    }
}

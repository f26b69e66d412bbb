/*
 * Supplies the current instant from the system clock as a callable.
 */
package app.cache

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

internal object UtcClock : () -> Instant {
    override fun invoke(): Instant = Clock.System.now()
}

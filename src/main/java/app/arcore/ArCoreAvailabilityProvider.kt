/*
 * Abstracts reading an ARCore availability and asking ARCore to install itself.
 */
package app.arcore

import app.ar.model.ClosePoiAction

sealed interface ArCoreAvailabilityProvider {
    fun getAvailability(): ArCoreAvailability
    fun requestInstall(afterInstall: ClosePoiAction)
}

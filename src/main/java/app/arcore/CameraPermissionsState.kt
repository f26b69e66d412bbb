/*
 * Describes camera permission status, rationale display, and request launching.
 */
package app.arcore

sealed interface CameraPermissionsState {
    fun isPermissionGranted(): Boolean
    fun shouldShowRationale(): Boolean
    fun launchRequest()
}

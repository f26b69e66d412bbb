/*
 * Lists the ARCore availability outcomes, matched by constant name to ARCore's own results.
 */
package app.arcore

enum class ArCoreAvailability {
    UNKNOWN_ERROR,
    UNKNOWN_CHECKING,
    UNKNOWN_TIMED_OUT,
    UNSUPPORTED_DEVICE_NOT_CAPABLE,
    SUPPORTED_NOT_INSTALLED,
    SUPPORTED_APK_TOO_OLD,
    SUPPORTED_INSTALLED,
}

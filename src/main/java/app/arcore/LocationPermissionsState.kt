package app.arcore

/**
 * A state object that can be hoisted to control and observe location permission state changes.
 */
sealed interface LocationPermissionsState {
    /**
     * When `true`, the user has granted the location permissions.
     */
    val isGranted: Boolean
    /**
     * Requests the permissions, or shows a snackbar instead when [isEnabled] is `true`.
     */
    fun launchRequest()
    /**
     * When `true`, [launchRequest] shows a snackbar instead of requesting the permissions.
     */
    val isEnabled: Boolean
}

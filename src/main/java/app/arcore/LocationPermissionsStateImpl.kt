/*
 * Adapts an accompanist MultiplePermissionsState to LocationPermissionsState, where the fixed
 * enabled flag picks what a request does. isGranted reads the wrapped state on every access, so it
 * follows later grants without a new instance.
 */
package app.arcore

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Реализация [LocationPermissionsState].
 */
@OptIn(ExperimentalPermissionsApi::class)
class LocationPermissionsStateImpl(
    private val state: MultiplePermissionsState,
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : LocationPermissionsState {
    override val isGranted: Boolean
        get() = state.allPermissionsGranted

    override fun launchRequest() {
        // The work runs in the given scope because showSnackbar suspends until the snackbar is
        // dismissed; both branches share this coroutine.
        scope.launch {
            // When enabled is true, only the snackbar is shown and no permission dialog opens.
            if (enabled) {
                snackbarHostState.showSnackbar(
                    "Разрешите приложению доступ к геолокации",
                    duration = SnackbarDuration.Short
                )
            } else state.launchMultiplePermissionRequest()
        }
    }

    override val isEnabled: Boolean
        get() = enabled
}

/*
 * Adapts an Accompanist permission state to CameraPermissionsState. Requests are launched in the
 * given coroutine scope, and while the rationale flag is set a snackbar is shown instead.
 */
package app.arcore

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
class CameraPermissionsStateImpl(
    private val state: PermissionState,
    private val rationaleEnabled: Boolean,
    private val scope: CoroutineScope,
    private val snackbar: SnackbarHostState,
) : CameraPermissionsState {
    override fun isPermissionGranted(): Boolean = state.status.isGranted
    /**
     * Returns the flag passed at construction, not the rationale status of the permission state.
     */
    override fun shouldShowRationale(): Boolean = rationaleEnabled
    override fun launchRequest() {
        scope.launch {
            when {
                // While rationaleEnabled is true, no system request is made; a short snackbar asks
                // the user to allow camera access.
                rationaleEnabled -> {
                    snackbar.showSnackbar(
                        "Разрешите приложению доступ к камере",
                        null,
                        duration = SnackbarDuration.Short
                    )
                }

                else -> state.launchPermissionRequest()
            }
        }
    }
}

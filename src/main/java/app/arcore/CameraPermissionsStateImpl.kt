package app.arcore

import com.google.accompanist.permissions.c_2
import app.material.g3_2
import app.material.o3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraPermissionsStateImpl(
    private val state: c_2,
    private val rationaleEnabled: Boolean,
    private val scope: CoroutineScope,
    private val snackbar: o3_2,
) : CameraPermissionsState {
    override fun isPermissionGranted(): Boolean = state.a()
    /**
     * Reports the constructor flag, not a value read from state.
     */
    override fun shouldShowRationale(): Boolean = rationaleEnabled
    override fun launchRequest() {
        scope.launch {
            when {
                // With rationaleEnabled, only the message is shown and no permission request is
                // launched.
                rationaleEnabled -> {
                    snackbar.a(
                        "Разрешите приложению доступ к камере",
                        null,
                        g3_2.Short
                    )
                }

                else -> state.b()
            }
        }
    }
}

package app.arcore

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import f0.callFor
import app.ui.status.LocalSnackbarHostState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Fine and coarse location: [onGranted] runs once both are granted by a request. After a request
 * was answered without them, or when the system asks for a rationale, a further request shows the
 * rationale snackbar instead.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberLocationPermissionsState(onGranted: () -> Unit): LocationPermissionsState {
    val answered = rememberSaveable { mutableStateOf(false) }
    val state = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        PermissionResultHandler(answered, onGranted)
    )
    val scope = rememberCoroutineScope()
    val snackbar = LocalSnackbarHostState.current
    val enabled = !state.allPermissionsGranted && (answered.value || state.shouldShowRationale)
    return remember(state, enabled) { LocationPermissionsStateImpl(state, enabled, scope, snackbar) }
}

/** [rememberLocationPermissionsState], lowered. */
@JvmName("rememberLocationPermissionsStateLowered")
fun rememberLocationPermissionsState(onGranted: () -> Unit, composer: f0.h_2, changed: Int): LocationPermissionsState =
    composer.callFor { rememberLocationPermissionsState(onGranted) }

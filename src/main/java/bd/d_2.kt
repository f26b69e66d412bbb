package bd

import androidx.compose.runtime.Composer
import app.arcore.LocationPermissionsState
import app.arcore.rememberLocationPermissionsState
import f0.call

/** A merged holder: here the app's rememberLocationPermissionsState, lowered. */
object d_2 {
    @JvmStatic
    fun l(onGranted: () -> Unit, composer: Composer, changed: Int): LocationPermissionsState {
        var state: LocationPermissionsState? = null
        composer.call { state = rememberLocationPermissionsState(onGranted) }
        return state!!
    }
}

package bd

import androidx.compose.runtime.Composer
import app.arcore.LocationPermissionsState
import app.arcore.rememberLocationPermissionsState
import f0.callFor

/** A merged holder: here the app's rememberLocationPermissionsState, lowered. */
object d_2 {
    @JvmStatic
    fun l(onGranted: () -> Unit, composer: Composer, changed: Int): LocationPermissionsState =
        composer.callFor { rememberLocationPermissionsState(onGranted) }
}

/*
 * Shows a 56f-sized button whose drawable and tint follow mapController.myLocationEnabled:
 * crosshairs_gps when it is true, crosshairs otherwise. A click enables location at once when the
 * permission state is granted, and otherwise launches the permission request. The callback given
 * to rememberLocationPermissionsState runs the same enabling step. Both paths call i() on
 * myLocationOverlay when it is present and set myLocationEnabled to true, which is the flag the
 * icon lambda reads back.
 */
package app.map

import f0.*
import ea.a
import q0.a_2
import q0.a

import com.dralador.tulatour.R

import d0.g2_2
import d0.h2_2

import da.g1_2
import app.arcore.rememberLocationPermissionsState

import v.i1_2

fun LocationButton(mapController: MapController, composer: f0.h_2, changed: Int) {
    val currentComposer = composer.o(-72208265)
    // This callback repeats the click's granted branch, so the overlay and the flag end in the
    // same state whichever path enables location.
    val permissionState = rememberLocationPermissionsState(object : ra.n_2(0), qa.a_2<ea.z_2> {
        override fun D(): ea.z_2 {
            val locationProvider = mapController.myLocationOverlay
            if (locationProvider != null) {
                locationProvider.i()
            }
            // The flag is set even when myLocationOverlay is null, so the icon switches to the
            // enabled look in that case too.
            mapController.myLocationEnabled.value = true
            return ea.z_2.a
        }
    }, currentComposer, 0)
    // Enables the location when permitted, otherwise asks for the permission
    val onClick = object : ra.n_2(0), qa.a_2<ea.z_2> {
        override fun D(): ea.z_2 {
            if (permissionState.isGranted) {
                val locationProvider = mapController.myLocationOverlay
                if (locationProvider != null) {
                    locationProvider.i()
                }
                mapController.myLocationEnabled.value = true
            } else {
                permissionState.launchRequest()
            }
            return ea.z_2.a
        }
    }
    val base = q0.h_2.a_2.a
    val size = 56f
    val icon = object : ra.n_2(2), qa.p_2<f0.h_2, Int, ea.z_2> {
        override fun w0(iconComposer: f0.h_2, iconChanged: Int): ea.z_2 {
            // The icon body is skipped only when iconChanged and 0xb equals 2 and r() holds. For
            // example, iconChanged = 2 gives 2 and may skip, while iconChanged = 3 gives 3 and
            // always draws.
            if ((iconChanged and 0xb) == 2 && iconComposer.r()) {
                iconComposer.v()
            } else {
                val iconRes: Int
                // Each branch passes its own key to e(), and a single E() follows either branch.
                // The e and E calls therefore stay paired whichever drawable is chosen, and the
                // tint block below follows the same pattern.
                if (mapController.myLocationEnabled.value) {
                    iconComposer.e(1491176467)
                    iconRes = R.drawable.crosshairs_gps
                } else {
                    iconComposer.e(1491176513)
                    iconRes = R.drawable.crosshairs
                }
                val painter = aa.a_2.l(iconRes, iconComposer)
                iconComposer.E()
                val tint: androidx.compose.ui.graphics.Color
                if (mapController.myLocationEnabled.value) {
                    iconComposer.e(1491176700)
                    tint = (iconComposer.k(d0.m0_2.a_5) as d0.l0_2).e()
                } else {
                    iconComposer.e(1491176734)
                    tint = (iconComposer.k(d0.m0_2.a_5) as d0.l0_2).d()
                }
                iconComposer.E()
                h2_2.a(painter, null, null, tint, iconComposer, 56, 4)
            }
            return ea.z_2.a
        }
    }
    // Unlike ActionButton, no caller modifier is appended here, and the icon lambda is wrapped by
    // g1_2.b under key 1463559187.
    g2_2.a(onClick, ld.h_2.b(i1_2.g(base, size), (currentComposer.k(d0.m0_2.a_5) as d0.l0_2).g(), a0.e_2.a(size)), false, null, g1_2.b(currentComposer, 1463559187, icon), currentComposer, 24576, 12)
    val scope = currentComposer.V()
    if (scope != null) {
        // Restart block used on recomposition
        scope.d = object : ra.n_2(2), qa.p_2<f0.h_2, Int, ea.z_2> {
            override fun w0(restartComposer: f0.h_2, restartChanged: Int): ea.z_2 {
                // Only changed, with its lowest bit set, is passed, because this button has no
                // second flags argument.
                LocationButton(mapController, restartComposer, changed or 1)
                return ea.z_2.a
            }
        }
    }
}

package p6

import app.arcore.LocationPermissionsState

/** The app's LocationPermissionsState under its minified name: a() = isGranted, b() = launchRequest(). */
typealias n_2 = LocationPermissionsState

fun n_2.a(): Boolean = isGranted
fun n_2.b() = launchRequest()

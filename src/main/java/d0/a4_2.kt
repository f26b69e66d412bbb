package d0

/** The app's merged helper class (formatDuration and the ORS client's Ktor logger) under its minified name. */
typealias a4_2 = app.material.ScaffoldUtils

package app.ar.model

/** What runs once ARCore is installed (ArCoreAvailabilityProvider.requestInstall). */
typealias ClosePoiAction = () -> Unit

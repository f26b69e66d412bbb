package ff

/** osmdroid's Polyline under its minified name. */
typealias k_2 = org.osmdroid.views.overlay.Polyline

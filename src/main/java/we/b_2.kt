package we

/** osmdroid's IMapController under its minified name. */
typealias b_2 = org.osmdroid.api.IMapController

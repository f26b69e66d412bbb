package ef

/** osmdroid's MapController (the implementation of IMapController) under its minified name. */
typealias d_2 = org.osmdroid.views.MapController

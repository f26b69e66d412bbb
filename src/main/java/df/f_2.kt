package df

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint

/** osmdroid's [GeoPoint] under its minified name; a = longitude, b = latitude. */
typealias f_2 = GeoPoint

val f_2.a: Double get() = longitude
val f_2.b: Double get() = latitude

/** osmdroid's [BoundingBox] under its minified name; a, b, c, d = north, south, east, west. */
typealias a_2 = BoundingBox

val a_2.a: Double get() = latNorth
val a_2.b: Double get() = latSouth
val a_2.c: Double get() = lonEast
val a_2.d: Double get() = lonWest
fun a_2.b(): Double = centerLongitude
fun a_2.d(scale: Float): BoundingBox = increaseByScale(scale)
fun a_2.g(north: Double, east: Double, south: Double, west: Double) = set(north, east, south, west)

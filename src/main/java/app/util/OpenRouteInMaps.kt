package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import directions.TravelProfile
import org.osmdroid.util.GeoPoint

/** Opens the route to [destination] in an external maps app (a maps directions link), by [profile]'s mode. */
fun openRouteInMaps(context: Context, destination: GeoPoint, profile: TravelProfile) {
    val mode = when (profile) {
        TravelProfile.DRIVING_CAR -> "driving"
        TravelProfile.CYCLING_ROAD -> "bicycling"
        TravelProfile.FOOT_WALKING -> "walking"
    }
    val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${destination.latitude},${destination.longitude}&travelmode=$mode")
    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

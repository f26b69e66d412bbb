package bb

import android.content.Context
import directions.TravelProfile
import org.osmdroid.util.GeoPoint

/** A merged holder: here the app's openRouteInMaps. */
object w0_2 {
    @JvmStatic
    fun s(context: Context, destination: GeoPoint, profile: TravelProfile) = app.util.openRouteInMaps(context, destination, profile)
}

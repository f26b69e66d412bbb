/*
 * Holds the directions panel state: one route result for each travel profile, the chosen profile,
 * the selected map item, its waypoints and whether the steps list is open. selectedRoute returns
 * the chosen profile's result, and aggregate folds all three results into one status.
 */
package app.directions

import app.arcore.MapItem
import entity.PoiEntity
import app.util.RouteResult
import directions.DirectionsGeojson
import directions.TravelProfile

data class DirectionsState(
    val routeCar: RouteResult<DirectionsGeojson> = RouteResult.Idle(),
    val routeBicycle: RouteResult<DirectionsGeojson> = RouteResult.Idle(),
    val routeFoot: RouteResult<DirectionsGeojson> = RouteResult.Idle(),
    val profile: TravelProfile = TravelProfile.DRIVING_CAR,
    val item: MapItem? = null,
    val waypoints: List<PoiEntity> = emptyList(),
    val stepsOpened: Boolean = false,
) {
    /** The route of the selected profile. */
    fun selectedRoute(): RouteResult<DirectionsGeojson> = when (profile) {
        TravelProfile.DRIVING_CAR -> routeCar
        TravelProfile.CYCLING_ROAD -> routeBicycle
        TravelProfile.FOOT_WALKING -> routeFoot
    }

    /**
     * Errors take priority. The first error found, checked in car, bicycle, foot order, is
     * returned. Otherwise any Idle or Loading route makes the whole result Loading, and anything
     * else gives Success. For example, car Success, bicycle Loading and foot Error returns foot's
     * Error.
     */
    fun aggregate(): RouteResult<Unit> {
        if (routeCar is RouteResult.Error) {
            return RouteResult.Error(routeCar.exception)
        } else if (routeBicycle is RouteResult.Error) {
            return RouteResult.Error(routeBicycle.exception)
        } else if (routeFoot is RouteResult.Error) {
            return RouteResult.Error(routeFoot.exception)
        } else if (routeCar is RouteResult.Idle || routeCar is RouteResult.Loading ||
            routeBicycle is RouteResult.Idle || routeBicycle is RouteResult.Loading ||
            routeFoot is RouteResult.Idle || routeFoot is RouteResult.Loading
        ) {
            return RouteResult.Loading()
        } else {
            return RouteResult.Success(Unit)
        }
    }
}

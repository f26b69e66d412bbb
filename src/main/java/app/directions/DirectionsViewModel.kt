/*
 * Builds routes to a selected map item for three travel profiles at once and draws the chosen one
 * on the map. select stores the item and starts one request per profile through the launch helper.
 * Each completion writes its result into state, turning any error into a fixed user message, and
 * then redraws. makeRequest also records the waypoints and invokes the routing request on the IO
 * dispatcher. mapController must be assigned before a successful result is drawn, and
 * onRouteChanged receives the drawn route's coordinates.
 */
package app.directions

import androidx.lifecycle.ViewModel
import app.arcore.MapItem
import app.map.MapController
import app.util.RouteResult
import app.util.launch
import com.dralador.tulatour.service.database.Db
import directions.DirectionsGeojson
import directions.DirectionsRequest
import directions.TravelProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.withContext
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import ors.client.DirectionsGeojsonRequest
import ors.client.OrsClient

class DirectionsViewModel(
    private val coroutineScope: CoroutineScope,
    private val client: OrsClient,
    private val db: Db
) : ViewModel() {
    private val _state = mutableStateOf(DirectionsState())
    /**
     * Must be assigned before any route succeeds, because showRouteOnMap uses it and an unassigned
     * lateinit property throws.
     */
    lateinit var mapController: MapController
    /**
     * Receives the drawn route as [longitude, latitude] pairs. The default callback does nothing.
     */
    var onRouteChanged: (Array<DoubleArray>) -> Unit = EmptyRouteCallback

    /**
     * Every write replaces the value of a Compose state, so the panel recomposes with each copy.
     */
    var state: DirectionsState
        get() = _state.value
        set(value) {
            _state.value = value
        }

    /**
     * Cancels any job held by each profile's result and resets that result to Idle, then drops the
     * waypoints and closes the steps list. The selected item and profile are kept.
     */
    fun clearRoutes() {
        state.routeCar.job?.cancel()
        state = state.copy(
            routeCar = RouteResult.Idle()
        )
        state.routeBicycle.job?.cancel()
        state = state.copy(
            routeBicycle = RouteResult.Idle()
        )
        state.routeFoot.job?.cancel()
        state = state.copy(
            routeFoot = RouteResult.Idle()
        )
        state = state.copy(
            waypoints = emptyList(),
            stepsOpened = false
        )
    }

    /**
     * The current result of each profile is passed to launch together with the request and a
     * completion callback. The three requests are independent, so their completions may arrive in
     * any order. Each completion redraws only the selected profile, and only if that profile's
     * route has succeeded.
     */
    fun select(item: MapItem, currentPosition: GeoPoint) {
        state = state.copy(item = item)
        coroutineScope.launch(
            { makeRequest(item, currentPosition, TravelProfile.DRIVING_CAR) },
            state.routeCar,
            {
                // Any error is replaced by a fixed user-facing message, and other results are
                // stored unchanged.
                state = state.copy(
                    routeCar = when (it) {
                        is RouteResult.Error -> RouteResult.Error(Exception("Ошибка построения маршрута. Попробуйте позже"))
                        else -> it
                    }
                )
                showRouteOnMap()
            },
        )
        coroutineScope.launch(
            { makeRequest(item, currentPosition, TravelProfile.CYCLING_ROAD) },
            state.routeBicycle,
            {
                state = state.copy(
                    routeBicycle = when (it) {
                        is RouteResult.Error -> RouteResult.Error(Exception("Ошибка построения маршрута. Попробуйте позже"))
                        else -> it
                    }
                )
                showRouteOnMap()
            },
        )
        coroutineScope.launch(
            { makeRequest(item, currentPosition, TravelProfile.FOOT_WALKING) },
            state.routeFoot,
            {
                state = state.copy(
                    routeFoot = when (it) {
                        is RouteResult.Error -> RouteResult.Error(Exception("Ошибка построения маршрута. Попробуйте позже"))
                        else -> it
                    }
                )
                showRouteOnMap()
            }
        )
    }

    private suspend fun makeRequest(
        item: MapItem,
        currentPosition: GeoPoint,
        profile: TravelProfile
    ): DirectionsGeojson {
        // Coordinates are built in [longitude, latitude] order, as the routing request expects.
        val coordinates: List<DoubleArray> = when (item) {
            is MapItem.PoiItem -> {
                // Each of the three requests writes the same one-point waypoint list.
                state = state.copy(waypoints = listOf(item.poi))
                listOf(
                    doubleArrayOf(currentPosition.longitude, currentPosition.latitude),
                    doubleArrayOf(item.poi.longitude, item.poi.latitude)
                )
            }

            is MapItem.RouteItem -> {
                // Throws if the route has no externalId.
                val points = db.poiDao().findByRouteId(item.route.externalId!!)
                state = state.copy(waypoints = points)
                // The route's points come first, the current position is appended last
                points.map { poi ->
                    doubleArrayOf(poi.longitude, poi.latitude)
                } + listOf(doubleArrayOf(currentPosition.longitude, currentPosition.latitude))
            }
        }
        val directionsRequest = DirectionsRequest(coordinates = coordinates)
        // The request object is invoked on the IO dispatcher, so the network call runs off the
        // caller's dispatcher.
        val result = withContext(Dispatchers.IO) {
            DirectionsGeojsonRequest(client, profile, directionsRequest)()
        }
        return result
    }

    fun showRouteOnMap() {
        // Uses the same mapping as selectedRoute. Results that are not Success draw nothing and
        // leave the map unchanged.
        val result: RouteResult<DirectionsGeojson> = when (state.profile) {
            TravelProfile.DRIVING_CAR -> state.routeCar
            TravelProfile.CYCLING_ROAD -> state.routeBicycle
            TravelProfile.FOOT_WALKING -> state.routeFoot
        }
        if(result is RouteResult.Success) {
            // Only the first feature's geometry is drawn.
            val points = result.data.features[0].geometry.coordinates

            onRouteChanged(points)

            // bbox is [minLon, minLat, maxLon, maxLat]
            val box = result.data.bbox
            // GeoPoint takes latitude first, so the bbox values are swapped. For example, [37.5,
            // 54.1, 37.7, 54.2] gives the corners (54.1, 37.5) and (54.2, 37.7).
            mapController.zoomToBounds(
                BoundingBox.fromGeoPoints(
                    listOf(GeoPoint(box[1], box[0]), GeoPoint(box[3], box[2]))
                ),
                false
            )
        }
    }

    fun openSteps() {
        state = state.copy(stepsOpened = true)
    }

    fun closeSteps() {
        state = state.copy(stepsOpened = false)
    }

    /**
     * Redraws from the result that was already fetched for the new profile, without sending a new
     * request.
     */
    fun setProfile(profile: TravelProfile) {
        state = state.copy(profile = profile)
        showRouteOnMap()
    }

    /**
     * Gives onRouteChanged a default that does nothing, so it can be called before a real callback
     * is assigned.
     */
    private object EmptyRouteCallback : (Array<DoubleArray>) -> Unit {
        override fun invoke(p1: Array<DoubleArray>) {

        }
    }
}

/*
 * Invoking it passes TravelProfile.CYCLING_ROAD to setProfile on the stored DirectionsViewModel.
 */
package app.map

import app.directions.DirectionsViewModel
import directions.TravelProfile

class SelectCyclingRoadAction(private val routePlanner: DirectionsViewModel) : () -> Unit {
    override fun invoke() {
        routePlanner.setProfile(TravelProfile.CYCLING_ROAD)
    }
}

/*
 * Invoking it passes TravelProfile.DRIVING_CAR to setProfile on the stored DirectionsViewModel.
 */
package app.map

import app.directions.DirectionsViewModel
import directions.TravelProfile

class SelectDrivingCarAction(private val routePlanner: DirectionsViewModel) : () -> Unit {
    override fun invoke() {
        routePlanner.setProfile(TravelProfile.DRIVING_CAR)
    }
}

/*
 * Invoking it passes TravelProfile.FOOT_WALKING to setProfile on the stored DirectionsViewModel.
 */
package app.map

import app.directions.DirectionsViewModel
import directions.TravelProfile

class SelectFootWalkingAction(private val routePlanner: DirectionsViewModel) : () -> Unit {
    override fun invoke() {
        routePlanner.setProfile(TravelProfile.FOOT_WALKING)
    }
}

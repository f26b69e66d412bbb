package app.map

import ea.a

import app.directions.DirectionsViewModel

// Bound reference to DirectionsViewModel.openSteps()
class OpenStepsAction(viewModel: DirectionsViewModel) :
    ra.i_2(0, viewModel, DirectionsViewModel::class.java, "openSteps", "openSteps()V", 0), qa.a_2<ea.z_2> {

    override fun D(): ea.z_2 {
        val directionsViewModel = this.b as DirectionsViewModel
        // A new copy is assigned instead of mutating the old state; closeSteps clears the flag.
        directionsViewModel.state = directionsViewModel.state.copy(stepsOpened = true)
        return ea.z_2.a
    }
}

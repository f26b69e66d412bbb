package app.map

import ea.a

import android.content.Context
import app.util.openRouteInMaps

import app.directions.DirectionsViewModel

class OpenMapsAction(val viewModel: DirectionsViewModel, val context: Context) : ra.n_2(0), qa.a_2<ea.z_2> {

    override fun D(): ea.z_2 {
        val destination = viewModel.state.waypoints.lastOrNull()
        // Nothing opens when lastOrNull gives null; otherwise the state's profile travels with the
        // coordinates.
        if (destination != null) {
            openRouteInMaps(context, df.f_2(destination.latitude, destination.longitude), viewModel.state.profile)
        }
        return ea.z_2.a
    }
}

package app.map

import ea.a

import android.content.Context

import app.directions.DirectionsViewModel

class OpenMapsAction(val viewModel: DirectionsViewModel, val context: Context) : ra.n_2(0), qa.a_2<ea.z_2> {

    override fun D(): ea.z_2 {
        val destination = fa.x_2.m0(viewModel.state.waypoints)
        // Nothing opens when m0 gives null; otherwise the state's profile travels with the
        // coordinates.
        if (destination != null) {
            bb.w0_2.s(context, df.f_2(destination.latitude, destination.longitude), viewModel.state.profile)
        }
        return ea.z_2.a
    }
}

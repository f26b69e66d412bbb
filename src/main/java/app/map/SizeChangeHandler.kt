package app.map

import androidx.compose.ui.layout.LayoutCoordinates

// Stores the measured height of the laid-out node in the given state
fun sizeChangeHandler(state: PairedIntStates): (LayoutCoordinates) -> Unit = { coordinates ->
    state.first.value = coordinates.size.height
}

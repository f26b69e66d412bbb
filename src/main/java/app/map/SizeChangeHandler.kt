package app.map

import androidx.compose.ui.layout.LayoutCoordinates

// Stores the measured height of the laid-out node in the given state
fun sizeChangeHandler(state: HeightState): (LayoutCoordinates) -> Unit = { coordinates ->
    state.height.value = coordinates.size.height
}

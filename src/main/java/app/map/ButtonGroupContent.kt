/*
 * Passes the stored click callback to the listener's onDirections each time it is invoked with a
 * listener.
 */
package app.map

import app.tour.ViewModeListener

class ButtonGroupContent(private val onClick: () -> Unit) : (ViewModeListener) -> Unit {
    override fun invoke(scope: ViewModeListener) {
        scope.onDirections(onClick)
    }
}

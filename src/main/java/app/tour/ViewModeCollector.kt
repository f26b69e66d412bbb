/*
 * Records view-mode registrations: each listener call appends its mode and handler to items in
 * call order, with no check for repeats, and ModeMenu reads the list after running its content.
 */
package app.tour

class ViewModeCollector : ViewModeListener {
    val items = ArrayList<Pair<ViewMode, () -> Unit>>()

    override fun onDirections(handler: () -> Unit) {
        items.add(
            Pair(
                ViewMode.Directions,
                handler
            )
        )
    }

    override fun onAr(handler: () -> Unit) {
        items.add(
            Pair(
                ViewMode.Ar,
                handler
            )
        )
    }

    override fun onMap(handler: () -> Unit) {
        items.add(
            Pair(
                ViewMode.Map,
                handler
            )
        )
    }

    override fun onThreeD(handler: () -> Unit) {
        items.add(
            Pair(
                ViewMode.ThreeD,
                handler
            )
        )
    }
}

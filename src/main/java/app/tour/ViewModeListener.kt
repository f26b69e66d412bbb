/*
 * Declares one registration call per view mode, each taking that mode's click handler.
 */
package app.tour

interface ViewModeListener {
    fun onDirections(handler: () -> Unit)
    fun onAr(handler: () -> Unit)
    fun onMap(handler: () -> Unit)
    fun onThreeD(handler: () -> Unit)
}

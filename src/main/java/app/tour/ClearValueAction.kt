/*
 * Resets the bound value by passing an empty string to its callback.
 */
package app.tour

class ClearValueAction(
    private val onValueChange: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onValueChange("")
    }
}

/*
 * Wraps a no-argument lambda so that each invoke simply runs it.
 */
package app.map

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}

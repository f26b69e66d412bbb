/*
 * Wraps a no-argument callback as a Function0 that simply calls it.
 */
package app.ar.model

class CloseAction(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() = this.callback.invoke()
}

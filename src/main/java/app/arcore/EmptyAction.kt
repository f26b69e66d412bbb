/*
 * Provides a shared no-argument function that does nothing when invoked.
 */
package app.arcore

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}

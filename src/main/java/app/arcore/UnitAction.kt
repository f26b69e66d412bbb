package app.arcore

/**
 * Shared no-op for any place that needs a () -> Unit callback but should do nothing.
 */
object UnitAction: () -> Unit {
    override fun invoke() {
        // Ничего не делаем
    }
}

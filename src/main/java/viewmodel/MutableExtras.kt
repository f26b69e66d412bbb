package viewmodel

/**
 * A mutable [Extras] implementation,
 * can be obtained from an immutable one
 */
class MutableExtras(initialExtras: Extras = Extras.Empty) : Extras() {
    init {
        // Starts out holding every entry of initialExtras.
        map.putAll(initialExtras.map)
    }
}

package viewmodel

/**
 * lifecycle's CreationExtras as this folder names it. The library's constructor and entry map are
 * internal, so this is a class of its own: the entries it holds are [map].
 */
abstract class Extras {
    val map: MutableMap<Any, Any?> = mutableMapOf()

    /** CreationExtras.Empty. */
    object Empty : Extras()
}

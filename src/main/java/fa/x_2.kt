package fa

/** Kotlin collections' lastOrNull under its minified holder. */
object x_2 {
    @JvmStatic fun <T> m0(list: List<T>): T? = list.lastOrNull()
}

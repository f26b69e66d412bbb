package i

/** Compose graphics' Color(Long), packed. */
object b_2 {
    @JvmStatic fun f(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}

/** An outlined StringBuilder().append(char). */
object a_2 {
    @JvmStatic fun a(c: Char): StringBuilder = StringBuilder().append(c)
}

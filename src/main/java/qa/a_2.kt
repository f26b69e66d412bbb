package qa

/**
 * Kotlin's function interfaces under their minified names, each invoke under the letter the
 * decompiled files override (a_2.D, l_2.N, p_2.w0, q_2.L, r_2.X).
 */
interface a_2<R> : () -> R {
    fun D(): R
    override fun invoke(): R = D()
}

interface l_2<A, R> : (A) -> R {
    fun N(a: A): R
    override fun invoke(a: A): R = N(a)
}

interface p_2<A, B, R> : (A, B) -> R {
    fun w0(a: A, b: B): R
    override fun invoke(a: A, b: B): R = w0(a, b)
}

interface q_2<A, B, C, R> : (A, B, C) -> R {
    fun L(a: A, b: B, c: C): R
    override fun invoke(a: A, b: B, c: C): R = L(a, b, c)
}

interface r_2<A, B, C, D, R> : (A, B, C, D) -> R {
    fun X(a: A, b: B, c: C, d: D): R
    override fun invoke(a: A, b: B, c: C, d: D): R = X(a, b, c, d)
}

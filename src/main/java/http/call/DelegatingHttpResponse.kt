package http.call

import b9.m_2
import b9.t0_2
import b9.w_2

/**
 * Every member returns the value from origin unchanged. The call argument is never kept.
 */
class DelegatingHttpResponse(call: SavedCall, private val origin: x8.b_2) : x8.b_2 {
    override fun Q(): w_2 {
        return origin.Q()
    }

    override fun E(): t0_2 {
        return origin.E()
    }

    override fun f(): ia.f_2 {
        return origin.f()
    }

    override fun a(): m_2 {
        return origin.a()
    }

    override fun getAttributes(): i9.b_2 {
        return origin.getAttributes()
    }
}

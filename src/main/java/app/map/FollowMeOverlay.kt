package app.map

import ef.e_2
import jf.d_2

// Location overlay that reports changes of the follow-me state to a listener.
class FollowMeOverlay(map: e_2) : d_2(map) {
    /**
     * Starts as a no-op, so h() and i() can call it before a listener is set.
     */
    var followMeListener: (Boolean) -> Unit = NoOpBooleanListener

    /**
     * The superclass runs first, then the listener gets false.
     */
    override fun h() {
        super.h()
        followMeListener(false)
    }

    /**
     * The superclass runs first, then the listener gets true.
     */
    override fun i() {
        super.i()
        followMeListener(true)
    }

    // Default listener that ignores state changes.
    private object NoOpBooleanListener : (Boolean) -> Unit {
        override fun invoke(following: Boolean) {
        }
    }
}

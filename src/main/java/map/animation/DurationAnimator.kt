/*
 * Animates zoom actions over a fixed duration by packing the map's current state and the action's
 * target and options into a MapAnimation, then handing it to the map. The factory decides per
 * action. Anything that is not a ZoomAction, and any zoom action with mode 1, gets an
 * InstantAnimator, so only the remaining zooms are timed.
 */
package map.animation

import action.MapAction
import action.PanAction
import action.ZoomAction
import animation.MapAnimation

class DurationAnimator(
    val map: AnimationMap,
    val action: MapAction,
    val durationMillis: Int,
    val reverse: Boolean
) : Animator {
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    class DurationAnimatorFactory(
        val durationMillis: Int = 100,
        val reverse: Boolean = false
    ) : AnimatorFactory {
        /**
         * This check repeats the animator's own, so a bad duration fails as soon as the factory is
         * built rather than on first use.
         */
        init {
            require(this.durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other is DurationAnimatorFactory)
                return this.durationMillis == other.durationMillis && this.reverse == other.reverse
            return false
        }

        /**
         * This matches equals on both fields; for 100 ms and false the result is 31*100 + 1237 =
         * 4337.
         */
        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + reverse.hashCode()
            return result
        }

        override fun create(
            map: AnimationMap,
            action: MapAction
        ): Animator {
            if (action !is ZoomAction) {
                return InstantAnimator(map, action)
            }

            if (action.mode == 1) {
                return InstantAnimator(map, action)
            }

            return DurationAnimator(
                map,
                action,
                durationMillis,
                reverse
            )
        }
    }

    override fun run() {
        // The fifth argument is false only for a locked ZoomAction; a PanAction always passes
        // true.
        val animation = MapAnimation(
            map.current(),
            action.target(),
            action.options().value,
            durationMillis,
            !(action is ZoomAction && action.locked),
            reverse
        )
        if (action is ZoomAction) {
            map.zoomTo(animation)
        } else if (action is PanAction) {
            map.panTo(animation)
        }
    }
}

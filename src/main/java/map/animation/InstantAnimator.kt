/*
 * Applies a zoom or pan action at once, with no timing; its factory builds one for every action.
 */
package map.animation

import action.MapAction
import action.PanAction
import action.ZoomAction

class InstantAnimator(val map: AnimationMap, val action: MapAction) : Animator {
    class InstantAnimatorFactory : AnimatorFactory {
        /**
         * All instances are equal and hash from the class, so any two of these factories compare
         * the same.
         */
        override fun equals(other: Any?) = other is InstantAnimatorFactory
        override fun hashCode() = this.javaClass.hashCode()

        override fun create(
            map: AnimationMap,
            action: MapAction
        ) = InstantAnimator(map, action)
    }

    override fun run() {
        if (action is ZoomAction) {
            map.zoomTo(action.level)
        } else if (action is PanAction) {
            map.panTo(action.target())
        }
    }
}

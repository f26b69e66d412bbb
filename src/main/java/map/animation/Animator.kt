/*
 * Declares a runnable animation step and a factory that builds one per map and action; the default
 * factory builds instant steps.
 */
package map.animation

import action.MapAction

interface Animator {
    fun run()

    interface AnimatorFactory {
        companion object {
            val DEFAULT = InstantAnimator.InstantAnimatorFactory()
        }
        fun create(
            map: AnimationMap,
            action: MapAction
        ): Animator
    }
}

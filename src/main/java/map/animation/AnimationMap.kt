package map.animation

import action.MapAction
import action.ZoomAction
import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import coil.size.Scale
import coil.transition.TransitionTarget

/**
 * Coil's [TransitionTarget] as this folder names it: [current] is its drawable, [zoomTo] its
 * onSuccess and [panTo] its onError.
 */
typealias AnimationMap = TransitionTarget

fun AnimationMap.current(): Drawable? = drawable
fun AnimationMap.zoomTo(result: Drawable) = onSuccess(result)
fun AnimationMap.panTo(result: Drawable?) = onError(result)

/** Coil's ImageResult members: [target] is its drawable, [options] its request. */
fun MapAction.target(): Drawable? = drawable
fun MapAction.options(): ImageRequest = request

/** The request's scale. */
val ImageRequest.value: Scale get() = scale

/** SuccessResult's data source as an unboxed enum (ordinal + 1, so 1 is MEMORY_CACHE). */
val ZoomAction.mode: Int get() = dataSource.ordinal + 1
val ZoomAction.locked: Boolean get() = isPlaceholderCached
val ZoomAction.level: Drawable get() = drawable

/** [Animator.AnimatorFactory], which the animators here name without its outer interface. */
typealias AnimatorFactory = Animator.AnimatorFactory

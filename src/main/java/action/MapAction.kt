package action

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** Coil's [ImageResult] as map/animation names it (its members there: map/animation/AnimationMap.kt). */
typealias MapAction = ImageResult

/** Coil's [SuccessResult]. */
typealias ZoomAction = SuccessResult

/** Coil's [ErrorResult]. */
typealias PanAction = ErrorResult

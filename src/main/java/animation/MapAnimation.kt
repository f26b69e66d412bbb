package animation

import coil.drawable.CrossfadeDrawable

/** Coil's [CrossfadeDrawable] as map/animation names it. */
typealias MapAnimation = CrossfadeDrawable

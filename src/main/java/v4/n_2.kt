/*
 * Shows an image loaded from model with Coil's AsyncImage, called with an explicit Composer.
 */
package v4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import f0.call

/** Coil's AsyncImage, lowered. */
object n_2 {
    /**
     * Only model, description, modifier and contentScale reach AsyncImage; alignment, alpha,
     * colour filter, filter quality and callbacks keep Coil's defaults.
     */
    @JvmStatic
    fun a(model: Any?, description: String?, modifier: Modifier, transform: Any?, onState: Any?, alignment: Any?, contentScale: ContentScale,
          alpha: Float, colorFilter: Any?, filterQuality: Int, composer: Composer, changed: Int, default: Int) =
        composer.call { AsyncImage(model, description, modifier, contentScale = contentScale) }
}

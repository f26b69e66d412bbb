/*
 * Loads a painter for a resource id by handing painterResource to callFor on the given composer.
 */
package aa

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import f0.callFor

/** Compose UI's painterResource, lowered. */
object a_2 {
    @JvmStatic
    fun l(id: Int, composer: Composer): Painter = composer.callFor { painterResource(id) }
}

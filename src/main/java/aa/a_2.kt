package aa

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import f0.call

/** Compose UI's painterResource, lowered. */
object a_2 {
    @JvmStatic
    fun l(id: Int, composer: Composer): Painter {
        var painter: Painter? = null
        composer.call { painter = painterResource(id) }
        return painter!!
    }
}

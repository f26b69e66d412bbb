/*
 * A text span that paints with a shader brush and applies its alpha on each draw. Because the
 * shader is built from size, it stays unset until size is assigned.
 */
package textstyle

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.geometry.Size
import r.l_2
import androidx.compose.ui.graphics.ShaderBrush

class ShaderAlphaSpan(
    private val brush: ShaderBrush,
    private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {

    /**
     * If this stays null, the paint keeps its existing shader.
     */
    var size: Size? = null

    override fun updateDrawState(paint: TextPaint?) {
        paint?.run {
            // The shader is only applied once a size has been set
            size?.let { shader = brush.createShader(it) }
            l_2.z(this, this@ShaderAlphaSpan.alpha)
        }
    }
}

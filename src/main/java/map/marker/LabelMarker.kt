/*
 * Draws the inherited pin drawing for a point of interest and adds up to two bold name lines to
 * its right. Names split into 16-character lines, and names over 32 characters are cut to 29
 * characters plus an ellipsis.
 */
package map.marker

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import com.dralador.tulatour.R
import entity.PoiEntity

class LabelMarker(
    map: ef.e_2,
    entity: PoiEntity,
    onClick: (PoiEntity) -> Unit,
    textColor: Int
) : ff.e_2(map) {
    /**
     * This must come before textPaint, whose dp call reads it during initialization.
     */
    val mapView: ef.e_2 = map
    val entity: PoiEntity = entity
    val textPaint: Paint = Paint().apply {
        color = textColor
        textSize = dp(12f)
        isFakeBoldText = true
        isAntiAlias = true
    }
    val lines: Array<String> = entity.name.let { name ->
        when {
            name.length <= 16 -> {
                arrayOf(name)
            }

            name.length <= 32 -> {
                val s = name.substring(0, 16)
                val s1 = name.substring(16)
                arrayOf(s, s1)
            }

            else -> {
                val s = name.substring(0, 16)
                val s1 = name.substring(16, 29)
                arrayOf(s, "$s1...")
            }
        }
    }

    init {
        e = df.f_2(entity.latitude, entity.longitude, 0.0)
        if (j()) {
            c?.apply {
                this.a()
            }
            m()
        }
        // bounds of the new position, not kept
        df.a_2(entity.latitude, entity.longitude, entity.latitude, entity.longitude)
        f = 0.5f
        g = 1f
        // If the pin resource is missing, k() is called instead of setting d.
        ResourcesCompat.getDrawable(map.context.resources, R.drawable.map_pin, null)?.apply {
            d = this
        } ?: run {
            k()
        }
        c = null
        j = LabelClickListener(onClick, this)
    }


    override fun h(pCanvas: Canvas, x: Int, y: Int, orientation: Float) {
        super.h(pCanvas, x, y, orientation)

        // Label offsets use the drawable's intrinsic pixel size, not dp. At density 2 with one
        // line, a 48 px tall pin puts the baseline at y-48+24+16 = y-8.
        val intrinsicWidth = d.intrinsicWidth
        val intrinsicHeight = d.intrinsicHeight
        val textY = y - intrinsicHeight
        val textLineHeight = 12

        lines.forEachIndexed { index, s ->
            val textX = x + intrinsicWidth / 2 + dp(4f)
            pCanvas.drawText(
                s,
                textX.toFloat(),
                textY + dp(textLineHeight.toFloat()) + (if (lines.size == 1) dp(8f) else (index * dp(textLineHeight.toFloat()))),
                this.textPaint
            )
        }
    }

    fun dp(value: Float): Float {
        return value * mapView.context.resources.displayMetrics.density
    }
}

/*
 * Draws a point of interest as an icon inside a rounded bubble with a pointer beneath it, plus up
 * to two bold name lines to its right. Each draw records the icon's rotated screen bounds in
 * hitRect and whether they touch the canvas clip. The hit test reads both, so a touch can only
 * match after a draw has placed the icon.
 */
package map.marker

import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import androidx.core.content.res.ResourcesCompat
import com.dralador.tulatour.R
import entity.PoiEntity
import kotlin.math.roundToInt
import org.osmdroid.util.RectL

class EntityMarker(
    map: ef.e_2,
    entity: PoiEntity,
    onClick: (PoiEntity) -> Unit,
    textColor: Int,
    bubbleColor: Int
) : ff.e_2(map) {
    companion object {
        /**
         * This becomes 64 dp tall once scaled by dp; the width follows the drawable's aspect
         * ratio.
         */
        val ICON_SIZE = (48 + 16).toFloat()
    }

    /**
     * This is declared above the paints because dp reads it while they initialize; if it were
     * moved below, it would still be null at that point.
     */
    val mapView: ef.e_2 = map
    val entity: PoiEntity = entity
    val iconRect: Rect = Rect()
    val hitRect: Rect = Rect()
    var iconVisible = false
    val textPaint = Paint().apply {
        color = textColor
        textSize = dp(12f)
        isFakeBoldText = true
        isAntiAlias = true
    }
    val bubblePaint: Paint = Paint().apply {
        color = bubbleColor
        textSize = dp(12f)
        isFakeBoldText = true
        isAntiAlias = true
        style = Paint.Style.FILL
        pathEffect = CornerPathEffect(2f)
    }
    /**
     * Names split into 16-character lines. A 20-character name gives 16 plus 4; a 40-character
     * name gives 16 plus characters 16 to 28 with "..." appended.
     */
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
        // h reads these values: 0.5 centres the icon on x, and 1 puts its bottom on y.
        f = 0.5f
        g = 1f
        ResourcesCompat.getDrawable(map.context.resources, R.drawable.ic_main_marker, null)?.apply {
            d = this
        } ?: run {
            k()
        }
        c = null
        j = EntityClickListener(onClick, this)
    }


    override fun h(pCanvas: Canvas, x: Int, y: Int, orientation: Float) {
        val aspectRatio = d.intrinsicWidth.toFloat() / d.intrinsicHeight
        val width = (dp(ICON_SIZE) * aspectRatio).roundToInt()
        val height = dp(ICON_SIZE).roundToInt()
        // At density 2 with a square drawable, width and height are 128 px, so the icon spans x-64
        // to x+64 and y-128 to y.
        val left = x - (width * f).roundToInt()
        val top = y - (height * g).roundToInt()

        iconRect.set(
            left,
            top,
            left + width,
            top + height
        )
        // hitRect receives the bounds of iconRect rotated by orientation around (x, y), and i uses
        // them for touches.
        RectL.getBounds(iconRect, x, y, orientation.toDouble(), hitRect)

        iconVisible = Rect.intersects(hitRect, pCanvas.clipBounds)
        // Nothing is drawn when i is zero; otherwise i is scaled by 255 into the drawable's alpha.
        if (iconVisible && this.i != 0f) {
            if (orientation != 0f) {
                pCanvas.save()
                pCanvas.rotate(orientation, x.toFloat(), y.toFloat())
            }
            d.alpha = (this.i * 255).toInt()
            d.setBounds(iconRect)

            // The bubble grows 4 px past the icon on each side, and its corner and pointer sizes
            // are raw pixels, not dp.
            val rect = (RectF(iconRect)).apply {
                inset(-4f, -4f)
            }

            val bubble = Path().apply {
                addRoundRect(rect, 16f, 16f, Path.Direction.CW)
            }
            pCanvas.drawPath(bubble, bubblePaint)
            val triangle = Path().apply {
                fillType = Path.FillType.EVEN_ODD

                val p1x = rect.centerX() - 24
                val p1y = rect.bottom

                moveTo(p1x, p1y)
                lineTo(rect.centerX() + 24, rect.bottom)
                lineTo(rect.centerX(), rect.bottom + 24)
                lineTo(p1x, p1y)
                close()
            }
            pCanvas.drawPath(triangle, bubblePaint)

            val bubble2 = Path().apply {
                addRoundRect(RectF(iconRect), 16f, 16f, Path.Direction.CW)
            }

            // The icon is clipped to the rounded icon rectangle. Restoring in finally undoes the
            // clip even if drawing throws, and this happens before the outer rotation restore.
            val save = pCanvas.save()
            pCanvas.clipPath(bubble2)
            try {
                d.draw(pCanvas)
            } finally {
                pCanvas.restoreToCount(save)
            }

            if (orientation != 0f) {
                pCanvas.restore()
            }
        }

        val iconWidthPx = (dp(ICON_SIZE) * aspectRatio).roundToInt()
        val iconHeightPx = (dp(ICON_SIZE)).roundToInt()
        val textY = y - iconHeightPx
        val textLineHeight = 12

        // Labels are drawn even when the icon is hidden or rotated. At density 2, a single line
        // has its baseline at y-128+24+16 = y-88; two lines sit at y-104 and y-80.
        lines.forEachIndexed { index, s ->
            val textX = x + iconWidthPx / 2 + dp(4f)
            pCanvas.drawText(
                s,
                textX,
                textY + dp(textLineHeight.toFloat()) + (if (lines.size == 1) dp(8f) else (index * dp(textLineHeight.toFloat()))),
                textPaint
            )
        }
    }

    fun dp(value: Float): Float {
        return value * mapView.context.resources.displayMetrics.density
    }

    override fun i(event: MotionEvent): Boolean {
        // This stays false until a draw has found the icon visible; the touch coordinates are
        // truncated to whole pixels.
        return d != null && iconVisible && hitRect.contains(event.x.toInt(), event.y.toInt())
    }
}

/*
 * Builds the marker shown for a group. It renders the pin drawable into a bitmap of its intrinsic
 * size, writes the group count over it in bold black 10 dp text, and stores that bitmap in d.
 */
package map.marker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import com.dralador.tulatour.R

class ClusterMarker(pos: df.f_2, count: Int, mapView: ef.e_2) : ff.e_2(mapView) {
    init {
        this.l(pos)
        this.c = null
        // keeps the current anchor
        val anchorU = this.f
        val anchorV = this.g
        this.f = anchorU
        this.g = anchorV
        // The !! throws if the pin resource cannot be loaded.
        val drawable = ResourcesCompat.getDrawable(mapView.context.resources, R.drawable.map_pin, null)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(canvas)
        val paint = Paint().apply {
            color = Color.BLACK
            textSize = 10 * mapView.context.resources.displayMetrics.density // size in pixels
            isFakeBoldText = true
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        val text = count.toString()
        val xPos = bitmap.width * 0.5f
        // Because ascent is negative, subtracting half the sum moves the baseline down. With
        // ascent -18 and descent 5, the sum truncates to -13 and halves to -6, so the baseline
        // lands 6 px below 40% of the height.
        val yPos = bitmap.height * 0.4f - (paint.descent() + paint.ascent()).toInt() / 2
        canvas.drawText(text, xPos, yPos, paint)
        this.d = BitmapDrawable(mapView.context.resources, bitmap)
    }
}

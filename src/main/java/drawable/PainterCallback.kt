/*
 * Links a Drawable to its DrawablePainter. An invalidation bumps the painter's alpha counter and
 * refreshes its size, which triggers a redraw. Animation frames are posted to, and removed from,
 * the main-thread handler.
 */
package drawable

import android.graphics.drawable.Drawable

internal class PainterCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        painter.alpha.value += 1
        painter.size.value = DrawableUtils.getIntrinsicSize(painter.drawable)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        DrawableUtils.mainHandler.postAtTime(what, time)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        DrawableUtils.mainHandler.removeCallbacks(what)
    }
}

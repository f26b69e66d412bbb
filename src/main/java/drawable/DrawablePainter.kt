/*
 * Draws an Android Drawable as a Compose Painter. Bounds start at the drawable's intrinsic size
 * and are reset to the draw area on every draw. Once remembered, a PainterCallback is attached, so
 * each drawable invalidation bumps the alpha counter and refreshes size, and Compose redraws.
 * onForgotten undoes those steps in reverse order.
 */
package drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    /**
     * A state object that can be used to force recomposition when invalidate is called. The
     * value of this state is incremented in [PainterCallback.invalidateDrawable] which triggers a
     * compose state update.
     */
    val alpha = mutableStateOf(0)
    /**
     * Holds Size.Unspecified when either intrinsic dimension is negative. PainterCallback
     * refreshes it on each invalidation, so size changes reach Compose.
     */
    val size = mutableStateOf(DrawableUtils.getIntrinsicSize(drawable))

    /**
     * Lazy, so the callback is first built when onRemembered attaches it.
     */
    private val callback by lazy { PainterCallback(this) }

    /**
     * A negative intrinsic dimension means the drawable has no intrinsic size, so its bounds are
     * left unset until the first draw.
     */
    init {
        // Update the Drawable's bounds.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ drawable.intrinsicWidth,
                /* bottom = */ drawable.intrinsicHeight,
            )
        }
    }

    override val intrinsicSize: Size
        get() = size.value

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Read alpha to invalidate this Painter when alpha changes
        alpha.value
        // Bounds follow the draw scope size, rounded to whole pixels. For example, 100.4 x 50.6
        // gives bounds 0, 0, 100, 51.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        try {
            // Save and restore keep any canvas changes the drawable makes from leaking into later
            // drawing.
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    /**
     * The callback is attached before the drawable is made visible and started, so the first
     * invalidations already reach this painter.
     */
    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    /**
     * The animation is stopped before the drawable is hidden, and the callback is detached last.
     */
    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    /**
     * An abandoned painter also detaches and stops, the same as a forgotten one.
     */
    override fun onAbandoned() {
        onForgotten()
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255. For example, 0.5 gives 127.5, which rounds to 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears the drawable's color filter.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Returns whatever the drawable reports for the layout direction change.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }
}

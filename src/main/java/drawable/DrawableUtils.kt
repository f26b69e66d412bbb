package drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

object DrawableUtils {
    /**
     * All posts go to the main looper, where scheduled drawable frames run.
     */
    val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    fun getIntrinsicSize(drawable: Drawable): Size {
        return when {
            // Only return a finite size if the drawable has an intrinsic size.
            drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 -> {
                Size(
                    /* width = */ drawable.intrinsicWidth.toFloat(),
                    /* height = */ drawable.intrinsicHeight.toFloat(),
                )
            }
            else -> Size.Unspecified
        }
    }
}

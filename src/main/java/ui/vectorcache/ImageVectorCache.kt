package ui.vectorcache

import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Holds [ImageVector]s, weakly referenced and keyed by theme and id.
 */
internal class ImageVectorCache {
    /**
     * Values are weak references, so an entry can be collected at any time and a cleared reference
     * means a miss.
     */
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    /**
     * The theme is part of the key, so one id cached under two themes gives two entries.
     */
    data class Key(
        val theme: Resources.Theme,
        val id: Int
    )

    /**
     * holds image with its configuration flags
     */
    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int
    )
}

/*
 * Reports download progress by writing bytes done over total into two Compose states.
 */
package app.ar.model

import androidx.compose.runtime.MutableState

class DownloadProgressCallback(private val progress: MutableState<Float>, private val sizes: MutableState<Pair<Long, Long>?>) :
    Function2<Long, Long, Unit> {
    override fun invoke(p1: Long, p2: Long) {
        // When p2 is zero, this float division gives NaN or infinity.
        this.progress.value = p1.toFloat() / p2
        this.sizes.value = p1 to p2
    }
}

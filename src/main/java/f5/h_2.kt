package f5

import android.content.Context
import coil.request.ImageRequest

/** Coil's ImageRequest, its Builder (c = data, e = listener, b = crossfade, a = build) and Listener (a = error, b = start, c = success). */
object h_2 {
    class a_2(private val context: Context) {
        var c: Any? = null
        var e: b_2? = null
        private var crossfade = false
        fun b(enable: Boolean) { crossfade = enable }
        fun a(): ImageRequest = ImageRequest.Builder(context).data(c).crossfade(crossfade).apply {
            e?.let { l -> listener(onStart = { l.b() }, onCancel = { l.onCancel() }, onError = { _, _ -> l.a() }, onSuccess = { _, _ -> l.c() }) }
        }.build()
    }

    interface b_2 {
        fun a()
        fun b()
        fun c()
        fun onCancel()
    }
}

package com.dralador.service.file.download

import androidx.lifecycle.Observer
import g4.w_2
import id.j_2
import id.k_2

class DownloadStateObserver<T>(
    continuation: k_2<Unit>
) : Observer<T> {
    val continuation: j_2<Unit> = continuation

    override fun onChanged(value: T) {
        val workInfo = value as w_2?
        if (continuation.isCancelled) return
        // Only SUCCEEDED and FAILED resume the continuation; other states are ignored. A null
        // value throws here.
        when (workInfo!!.b) {
            w_2.a_2.SUCCEEDED -> continuation.t(Unit)
            w_2.a_2.FAILED -> continuation.i(
                IllegalStateException("Failed to download file")
            )

            else -> Unit
        }
    }
}

package com.dralador.service.file.download

import androidx.lifecycle.Observer
import g4.w_2
import id.j_2
import id.k_2

class ProgressObserver<T>(
    continuation: k_2<Unit>,
    val onProgress: (Long, Long) -> Unit
) : Observer<T> {
    val continuation: j_2<Unit> = continuation

    override fun onChanged(value: T) {
        val workInfo = value as w_2?
        if (workInfo != null && continuation.b()) {
            // Missing or non-Long entries are reported as 0, so the callback still runs when only
            // some progress data is present.
            onProgress(
                workInfo.e.a["BytesRead"] as? Long ?: 0L,
                workInfo.e.a["TotalBytes"] as? Long ?: 0L
            )
        }
    }
}

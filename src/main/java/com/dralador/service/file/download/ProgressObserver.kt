/*
 * Passes WorkManager progress to a callback while the waiting coroutine is still active, reading
 * bytes read and total bytes from the progress data.
 */
package com.dralador.service.file.download

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import kotlinx.coroutines.CancellableContinuation

class ProgressObserver<T>(
    continuation: CancellableContinuation<Unit>,
    val onProgress: (Long, Long) -> Unit
) : Observer<T> {
    val continuation: CancellableContinuation<Unit> = continuation

    override fun onChanged(value: T) {
        val workInfo = value as WorkInfo?
        if (workInfo != null && continuation.isActive) {
            // A missing key or a value that is not a Long is reported as 0, so the callback can
            // see a total of 0.
            onProgress(
                workInfo.progress.keyValueMap["BytesRead"] as? Long ?: 0L,
                workInfo.progress.keyValueMap["TotalBytes"] as? Long ?: 0L
            )
        }
    }
}

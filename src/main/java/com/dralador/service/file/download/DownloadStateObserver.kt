/*
 * Turns WorkManager updates into the result of a suspended coroutine: each WorkInfo change resumes
 * the continuation with Unit on SUCCEEDED, resumes it with an IllegalStateException on FAILED, and
 * ignores every other state.
 */
package com.dralador.service.file.download

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DownloadStateObserver<T>(
    continuation: CancellableContinuation<Unit>
) : Observer<T> {
    val continuation: CancellableContinuation<Unit> = continuation

    override fun onChanged(value: T) {
        val workInfo = value as WorkInfo?
        if (continuation.isCancelled) return
        // A null update throws NullPointerException here.
        when (workInfo!!.state) {
            WorkInfo.State.SUCCEEDED -> continuation.resume(Unit)
            WorkInfo.State.FAILED -> continuation.resumeWithException(
                IllegalStateException("Failed to download file")
            )

            else -> Unit
        }
    }
}

/*
 * Downloads a URL to a local file as a background WorkManager job, and skips the request when
 * stored HTTP cache metadata shows the existing file is complete and still fresh. enqueueDownload
 * schedules one unique job per URL, then suspends the caller until that job finishes, passing
 * along the byte counts that doWork publishes through setProgress. doWork reads the URL and output
 * path from the input data, and CacheProcessor metadata decides whether to fetch, send a
 * conditional request or reuse the file. A downloaded body is streamed to disk and its new
 * metadata is saved only after the body is written. getForegroundInfo supplies the notification
 * for expedited runs, and isNetworkAvailable lets a valid cached file stand in while offline.
 */
package com.dralador.service.file.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.await
import androidx.work.workDataOf
import com.dralador.tulatour.R
import app.cache.CacheProcessor
import app.cache.HttpCacheMeta
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.isEmpty
import io.ktor.utils.io.core.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FileDownloadWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {
    companion object {
        /**
         * Both observe calls are LiveData observers, so this must be called on the main thread.
         * The callback also runs there, and it fires only while the work reports a TotalBytes
         * value.
         */
        suspend fun enqueueDownload(
            context: Context,
            owner: LifecycleOwner,
            url: String,
            output: String,
            callback: (bytesRead: Long, totalBytes: Long) -> Unit
        ) {
            val workManager = WorkManager.getInstance(context)
            val request = OneTimeWorkRequestBuilder<FileDownloadWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(
                    Data.Builder()
                        .putString("URL", url)
                        .putString("Output", output)
                        .build()
                )
                .addTag("download")
                .build()

            // The unique name is built from the URL, so REPLACE cancels any unfinished download of
            // the same URL. await waits only for the enqueue to be recorded, not for the download.
            workManager
                .beginUniqueWork("file-download-$url", ExistingWorkPolicy.REPLACE, request)
                .enqueue()
                .await()

            // Suspends until the work finishes, reporting progress meanwhile
            suspendCancellableCoroutine<Unit> { continuation ->
                val workInfo = workManager.getWorkInfoByIdLiveData(request.id)
                workInfo.observe(owner) { info ->
                    if (info == null || !continuation.isActive) return@observe
                    val progress = info.progress
                    if (progress.keyValueMap.containsKey("TotalBytes")) {
                        callback(progress.getLong("BytesRead", 0L), progress.getLong("TotalBytes", 0L))
                    }
                }
                // This second observer resumes the caller once the work reaches a finished state:
                // normally if it succeeded, with an exception if it failed or was cancelled;
                // isActive guards against resuming twice. Both observers go once the work is finished.
                workInfo.observe(owner) { info ->
                    if (info != null && info.state.isFinished && continuation.isActive) {
                        workInfo.removeObservers(owner)
                        if (info.state == WorkInfo.State.SUCCEEDED) continuation.resume(Unit)
                        else continuation.resumeWithException(IllegalStateException("Failed to download file"))
                    }
                }
            }
        }
    }

    override suspend fun doWork(): Result {
        // Missing or non-string input fails the job at once, without a retry.
        val url = inputData.keyValueMap["URL"] as? String ?: return Result.failure()
        val output = inputData.keyValueMap["Output"] as? String ?: return Result.failure()
        val outputFile = File(output)
        outputFile.parentFile?.mkdirs()

        // The cache is tied to the output path, so its file is the same one the download writes.
        val cache = CacheProcessor(output)
        Log.d("FileDownloadWorker", "Ready to download file $url")

        val request = HttpRequestBuilder()
        request.url(url)

        val cacheMeta = cache.readMeta()

        // True means a request is sent, which may be conditional. False means the file on disk is
        // used unchanged.
        val needDownload = run {
            if (cacheMeta == null) return@run true
            if (cache.file.length() == 0L) return@run true

            val cacheSize = cache.file.length()
            val fileSize = cacheMeta.fileLength
            // A fileLength of -1 means the expected size is unknown, so no size check is made. If
            // the metadata says 5000 bytes but only 3000 are on disk, the partial file is
            // downloaded again.
            if (fileSize != -1L && fileSize != cacheSize) return@run true

            // Cached file is complete: decide from Cache-Control directives whether it must be revalidated
            val requestCacheControl = request.headers.getAll("Cache-Control").orEmpty()
            // Only the value after the first '=' is read. "max-age=abc" counts as 0 and forces
            // validation, and with no max-age entry the value is null and does not.
            val maxAge = requestCacheControl.firstOrNull { it.startsWith("max-age=") }
                ?.split("=")?.get(1)?.let { it.toIntOrNull() ?: 0 }
            // Positive while the cached expiry time is still in the future, and negative by how
            // long the copy has been stale.
            val validMillis = cacheMeta.expires.toEpochMilliseconds() - System.currentTimeMillis()
            // Order matters here. no-cache and max-age=0 force validation even for a fresh copy,
            // while must-revalidate only applies once the copy is stale.
            val shouldValidate = when {
                "no-cache" in requestCacheControl -> true
                maxAge == 0 -> true
                cacheMeta.responseCacheControl == "no-cache" -> true
                validMillis > 0L -> false
                cacheMeta.responseCacheControl == "must-revalidate" -> true
                else -> {
                    // max-stale accepts a stale copy for that many seconds. With max-stale=60 and
                    // an expiry 30 s ago, 60000 + -30000 = 30000 is above 0, so there is no
                    // validation; at 90 s it is -30000, so validation happens.
                    val maxStale = requestCacheControl.firstOrNull { it.startsWith("max-stale=") }
                        ?.substring("max-stale=".length)?.toIntOrNull() ?: 0
                    maxStale * 1000L + validMillis <= 0L
                }
            }

            if (shouldValidate) {
                // These validators let the server answer 304 Not Modified instead of sending the
                // body again.
                request.header("If-None-Match", cacheMeta.etag)
                request.header("If-Modified-Since", cacheMeta.lastModified)
                return@run true
            }

            return@run false
        }

        if (needDownload) {
            Log.d("FileDownloadWorker", "${isNetworkAvailable()} ${cache.isCacheValid()}")
            // Offline with a valid cache counts as success without a request. Offline with an
            // invalid cache still attempts the request.
            if (!isNetworkAvailable() && cache.isCacheValid()) {
                Log.d(
                    "FileDownloadWorker",
                    "File in cache and no network found, skipping request"
                )
                cache.flushMeta()
                return Result.success()
            }

            request.method = HttpMethod.Get
            // The client is closed once the response is read, or when the request fails.
            HttpClient().use { client -> HttpStatement(request, client).execute { response ->
                if (response.status == HttpStatusCode.NotModified) {
                    // On 304 the existing file is kept and no new metadata is queued, but the job
                    // still ends in success below.
                    Log.d("FileDownloadWorker", "File conditionals indicate that file does not change")
                    return@execute
                }
                if (!response.status.isSuccess()) {
                    // An exception thrown from doWork makes the CoroutineWorker fail, so
                    // enqueueDownload then resumes with its own exception.
                    throw IllegalStateException("Http request failed: $response")
                }
                // The metadata is only queued here. It is written by flushMeta after the whole
                // body has been copied.
                cache.pendingMetas.add(HttpCacheMeta(response))

                val length = response.contentLength()
                Log.d("FileDownloadWorker", "File length is $length")
                val file = File(output)
                file.createNewFile()
                // FileOutputStream truncates the file, so the old cached content is lost as soon
                // as the new body starts.
                FileOutputStream(file).use { stream ->
                    val channel: ByteReadChannel = response.body()
                    while (!channel.isClosedForRead) {
                        // Reads at most 8192 bytes per packet. The inner loop then writes each
                        // packet fully before the next read.
                        val packet = channel.readRemaining(8192L)
                        while (!packet.isEmpty) {
                            val bytes = packet.readBytes()
                            withContext(Dispatchers.IO) {
                                stream.write(bytes)
                            }
                            // Progress is published only when Content-Length is known, which
                            // matches the TotalBytes check in enqueueDownload.
                            if (length != null) {
                                setProgress(
                                    workDataOf(
                                        "BytesRead" to channel.totalBytesRead,
                                        "TotalBytes" to length
                                    )
                                )
                            }
                        }
                    }
                    withContext(Dispatchers.IO) {
                        stream.flush()
                    }
                }
            } }
            // This is reached after a full download and also after a 304 response.
            cache.flushMeta()
            Log.d("FileDownloadWorker", "File downloaded")
            return Result.success()
        }

        Log.d("FileDownloadWorker", "File in cache, skipping request")
        cache.flushMeta()
        return Result.success()
    }

    /**
     * WorkManager calls this when expedited work must run as a foreground service. The channel
     * uses IMPORTANCE_NONE and has lights and vibration turned off, so the notification stays
     * quiet.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            FileDownloadWorker::class.java.name,
            "File downloader",
            NotificationManager.IMPORTANCE_NONE
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.enableLights(false)
        channel.enableVibration(false)
        // The channel ID is fixed to the class name, so repeated calls reuse one channel instead
        // of adding new ones.
        notificationManager.createNotificationChannel(channel)

        val builder =
            NotificationCompat.Builder(applicationContext, FileDownloadWorker::class.java.name)
        builder.setContentTitle("Скачивание модели")
        builder.setContentText("Приложение скачивает AR-модель")
        builder.setShowWhen(false)
        builder.setSilent(true)
        builder.setAutoCancel(true)
        builder.setSmallIcon(R.drawable.download)
        val notification = builder.build()
        // Notification ID 1 is fixed, so concurrent downloads share one notification.
        return ForegroundInfo(1, notification)
    }

    /**
     * With no ConnectivityManager this assumes the device is online. With no active network or no
     * capabilities it returns false, and only Wi-Fi, cellular, Ethernet or VPN transports count as
     * connected.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = ContextCompat.getSystemService(applicationContext, ConnectivityManager::class.java)
            ?: return true
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return when {
            capabilities.hasTransport(TRANSPORT_WIFI) -> true
            capabilities.hasTransport(TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(TRANSPORT_ETHERNET) -> true
            capabilities.hasTransport(TRANSPORT_VPN) -> true
            else -> false
        }
    }
}

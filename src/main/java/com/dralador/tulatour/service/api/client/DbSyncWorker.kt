/*
 * Runs one database sync inside WorkManager. doWork registers the context, the preferences and the
 * service factories, then calls syncNow. It turns success into a finished result and any exception
 * into a retry, and closes the database afterwards. getForegroundInfo supplies the notification
 * needed when the work runs in the foreground.
 */
package com.dralador.tulatour.service.api.client

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import api.client.ApiClient
import api.client.ApiClientFactory
import api.client.DbSyncService
import api.client.ServiceFactory
import com.dralador.tulatour.R
import com.dralador.tulatour.service.database.Db

/**
 * The background sync that DbSyncService queues: WorkManager builds it outside the activity, so it
 * wires the same services MainActivity registers and runs syncNow. A failed sync is retried later.
 */
class DbSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Db.factory reads Context from the provider, so the Context registration is what lets the
        // database be built here.
        val provider = p1.l_2.x { registry ->
            registry.register(applicationContext, Context::class)
            registry.register(applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE), SharedPreferences::class)
            registry.registerFactory(Db::class, Db.factory)
            registry.registerFactory(ApiClient::class, ApiClientFactory.instance)
            registry.registerFactory(DbSyncService::class, ServiceFactory.instance)
        }
        return try {
            provider[DbSyncService::class].syncNow()
            Result.success()
        } catch (e: Exception) {
            Log.w("DbSyncWorker", "DB sync failed", e)
            // Result.retry lets WorkManager run the work again later under its backoff policy, so
            // a failed sync is not dropped.
            Result.retry()
        } finally {
            // This runs on both the success and the failure path, so no run leaves the database
            // open.
            provider[Db::class].close()
        }
    }

    /**
     * Before Android 12 an expedited request runs as a foreground service, which shows this silent
     * notification.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Notification channels exist only from Android 8.0 (API 26), so older versions skip this
        // block and the builder's channel id goes unused there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel(DbSyncWorker::class.java.name, "Data sync", NotificationManager.IMPORTANCE_NONE)
            )
        }
        // The channel id is the worker's class name, the same id the channel above is created
        // with.
        val notification = NotificationCompat.Builder(applicationContext, DbSyncWorker::class.java.name)
            .setContentTitle("Обновление данных")
            .setContentText("Приложение обновляет точки и маршруты")
            .setSilent(true)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .build()
        return ForegroundInfo(2, notification)
    }
}

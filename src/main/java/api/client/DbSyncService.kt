/*
 * Mirrors the server's routes and POIs into the local database, matching rows by externalId: it
 * inserts new rows, updates changed ones and deletes rows the server no longer returns. syncNow
 * syncs routes and then POIs on the IO dispatcher, and only then records the sync time and
 * database version in SharedPreferences. ensureSync reads those two values to choose between an
 * immediate sync, a queued one-off DbSyncWorker, or nothing. Every branch of ensureSync also makes
 * sure the daily background worker tagged "update_db" is enqueued.
 */
package api.client

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import com.dralador.tulatour.service.api.client.DbSyncWorker
import com.dralador.tulatour.service.database.Db
import entity.PoiEntity
import entity.RouteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

class DbSyncService(
    private val apiClient: ApiClient,
    private val db: Db,
    private val prefs: SharedPreferences,
    private val context: Context
) {
    companion object {
        const val DEFAULT_VERSION = 0
        /**
         * Data older than this, or never synced, makes ensureSync sync immediately and suspend
         * until the sync is done.
         */
        val MAX_DB_AGE = 14.days
        /**
         * Data older than this but within MAX_DB_AGE only queues a background sync. For example,
         * 10 hours queues one, 3 hours does nothing, and 15 days syncs at once.
         */
        val EXPIRY_WARNING_AGE = 7.hours
    }

    private suspend fun syncPois() {
        val remote = apiClient.getPois()
        // If several local rows share an externalId, associateBy keeps only the last one, so the
        // others are never updated or deleted here.
        val local: MutableMap<String?, PoiEntity> =
            db.poiDao().getAll().associateBy { it.externalId }.toMutableMap()

        remote.forEach {
            // Removing each matched row leaves only rows the server no longer returns, and these
            // are deleted at the end.
            val exist = local.remove(it.externalId)
            if (exist == null) {
                db.poiDao().insert(it)
            } else {
                // Coordinates are compared with a small tolerance
                if (!(it.name == exist.name && it.description == exist.description
                            && it.previewImage == exist.previewImage &&
                            it.audioUrl == exist.audioUrl && it.routeId == exist.routeId &&
                            it.modelUrl == exist.modelUrl && it.modelName == exist.modelName &&
                            it.model3dUrl == exist.model3dUrl &&
                            abs(it.latitude - exist.latitude) <= .00001 &&
                            abs(it.longitude - exist.longitude) <= .00001 &&
                            it.model3dName == exist.model3dName && it.main == exist.main)
                ) {
                    // Copying onto the stored entity keeps its rowid, which the update matches on.
                    exist.name = it.name
                    exist.description = it.description
                    exist.previewImage = it.previewImage
                    exist.audioUrl = it.audioUrl
                    exist.routeId = it.routeId
                    exist.modelUrl = it.modelUrl
                    exist.latitude = it.latitude
                    exist.longitude = it.longitude
                    exist.modelName = it.modelName
                    exist.model3dUrl = it.model3dUrl
                    exist.model3dName = it.model3dName
                    exist.main = it.main
                    db.poiDao().update(exist)
                }
            }
        }

        // Runs after every remote item has been processed, so it deletes exactly the unmatched
        // local rows.
        db.poiDao().delete(local.values)
    }

    /**
     * Works the same way as syncPois, but compares only name, description and previewImage.
     */
    private suspend fun syncRoutes() {
        val remote = apiClient.getRoutes()
        val local: MutableMap<String?, RouteEntity> =
            db.routeDao().getAll().associateBy { it.externalId }.toMutableMap()

        remote.forEach {
            val exist = local.remove(it.externalId)
            if (exist == null) {
                db.routeDao().insert(it)
            } else {
                if (!(exist.name == it.name && exist.description == it.description &&
                            exist.previewImage == it.previewImage)
                ) {
                    exist.name = it.name
                    exist.description = it.description
                    exist.previewImage = it.previewImage
                    db.routeDao().update(exist)
                }
            }
        }

        db.routeDao().deleteAll(local.values)
    }

    /**
     * If either sync throws, the preference writes are skipped and the old timestamp stays, so the
     * next ensureSync call sees stale data and tries again.
     */
    suspend fun syncNow() = withContext(Dispatchers.IO) {
        syncRoutes()
        syncPois()
        prefs.edit().putLong("db_updated_at", Clock.System.now().toEpochMilliseconds()).apply()
        // Recording the database version lets ensureSync force a sync when the local database
        // version changes, even if the data is recent.
        prefs.edit().putInt("db_version", db.openHelper.readableDatabase.version).apply()
        Log.i("DbSyncService", "DB sync complete")
    }

    fun setupPeriodicDbSync() {
        val workManager = WorkManager.getInstance(context)
        // The coroutine is fire-and-forget, so this method returns before the tag lookup or
        // enqueue has happened.
        CoroutineScope(Dispatchers.Main).launch {
            val enqueued = workManager.getWorkInfosByTag("update_db").await()
            // Enqueues the worker only when no work carries the tag, so repeated calls do not
            // stack periodic requests.
            if (enqueued.isEmpty()) {
                // Runs daily with the first run one hour after enqueueing, and only when the
                // network is unmetered and the device is idle with enough battery and storage.
                val request = PeriodicWorkRequestBuilder<DbSyncWorker>(1, TimeUnit.DAYS)
                    .addTag("update_db")
                    .setInitialDelay(1, TimeUnit.HOURS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.UNMETERED)
                            .setRequiresStorageNotLow(true)
                            .setRequiresBatteryNotLow(true)
                            .setRequiresDeviceIdle(true)
                            .build()
                    )
                    .build()
                workManager.enqueue(listOf(request))
                Log.i("DbSyncService", "Periodic sync set up")
            } else {
                Log.i("DbSyncService", "Periodic sync already was set up")
            }
        }
    }

    suspend fun ensureSync() {
        // A missing timestamp reads as -1 and becomes null, which is treated as never synced.
        val localVersion = prefs.getLong("db_updated_at", -1).let {
            if (it < 0) null else Instant.fromEpochMilliseconds(it)
        }
        val version = prefs.getInt("db_version", -1)
        if (localVersion == null ||
            Clock.System.now() - localVersion > MAX_DB_AGE
        ) {
            Log.i("DbSyncService", "DB expired! Updating...")
            syncNow()
            setupPeriodicDbSync()
        } else if (db.openHelper.readableDatabase.version != version) {
            Log.i("DbSyncService", "DB version is out of date! Updating...")
            syncNow()
            setupPeriodicDbSync()
        } else {
            if (Clock.System.now() - localVersion >
                EXPIRY_WARNING_AGE
            ) {
                Log.i("DbSyncService", "DB is about to expire! Queuing update...")
                WorkManager.getInstance(context).enqueue(
                    OneTimeWorkRequestBuilder<DbSyncWorker>()
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .build()
                )
            }
            setupPeriodicDbSync()
        }
    }
}

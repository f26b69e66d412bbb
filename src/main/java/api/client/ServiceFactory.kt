/*
 * Builds a DbSyncService from the ApiClient, Db, SharedPreferences and Context that the provider
 * resolves with get on each invocation.
 */
package api.client

import android.content.Context
import android.content.SharedPreferences
import com.dralador.tulatour.service.database.Db
import serviceprovider.ServiceProvider

object ServiceFactory {

    val instance: ServiceProvider.() -> DbSyncService = {
        DbSyncService(
            get(ApiClient::class),
            get(Db::class),
            get(SharedPreferences::class),
            get(Context::class)
        );
    }

}

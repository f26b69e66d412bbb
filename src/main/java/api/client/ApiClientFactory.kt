package api.client

import android.content.SharedPreferences
import serviceprovider.ServiceProvider

object ApiClientFactory {

    /**
     * Every call builds a new ApiClient with its own HttpClient, on the "api_url" setting when set.
     */
    val instance: ServiceProvider.() -> ApiClient = {
        ApiClient(get(SharedPreferences::class).getString("api_url", null))
    }

}

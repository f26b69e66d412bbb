package ors.client

import android.content.SharedPreferences
import serviceprovider.ServiceProvider

internal class OrsClientModule(private val token: String, private val baseUrl: String) : (ServiceProvider) -> OrsClient {
    /**
     * Every call makes a new OrsClient and therefore a new HTTP client. The "ors_url" setting in
     * the registered preferences overrides baseUrl.
     */
    override fun invoke(scope: ServiceProvider): OrsClient {
        return OrsClient(token, scope[SharedPreferences::class].getString("ors_url", baseUrl)!!)
    }
}

package api.client

import serviceprovider.ServiceProvider

object ApiClientFactory {

    /**
     * Every call builds a new ApiClient with its own HttpClient.
     */
    val instance: ServiceProvider.() -> ApiClient = {
        ApiClient()
    }

}

package h6

import app.directions.DirectionsViewModel
import com.dralador.tulatour.service.database.Db
import kotlinx.coroutines.CoroutineScope
import ors.client.OrsClient
import serviceprovider.ServiceProvider

/** The factory MainActivity registers for [DirectionsViewModel]. */
object b_2 {
    val b: (ServiceProvider) -> DirectionsViewModel =
        { DirectionsViewModel(it[CoroutineScope::class], it[OrsClient::class], it[Db::class]) }
}

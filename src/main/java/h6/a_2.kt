package h6

import app.directions.MapViewModel
import com.dralador.tulatour.service.database.Db
import kotlinx.coroutines.CoroutineScope
import serviceprovider.ServiceProvider

/** The factory MainActivity registers for [MapViewModel]. */
object a_2 {
    val b: (ServiceProvider) -> MapViewModel = { MapViewModel(it[CoroutineScope::class], it[Db::class]) }
}

package c6

import com.dralador.tulatour.service.database.Db
import g6.PageViewModel
import kotlinx.coroutines.CoroutineScope
import serviceprovider.ServiceProvider

/** The factory MainActivity registers for [PageViewModel]. */
object a_2 {
    val b: (ServiceProvider) -> PageViewModel = { PageViewModel(it[CoroutineScope::class], it[Db::class]) }
}

package y5

import com.dralador.tulatour.service.database.Db
import kotlinx.coroutines.CoroutineScope
import list.ListViewModel
import serviceprovider.ServiceProvider

/** The factory MainActivity registers for [ListViewModel]. */
object a_2 {
    val b: (ServiceProvider) -> ListViewModel = { ListViewModel(it[CoroutineScope::class], it[Db::class]) }
}
